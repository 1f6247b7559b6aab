// Stand-in for kotlin.collections' Array.filterNotNull (minified outline).
package q9;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {}

    public static <T> List<T> Y(T[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
