// Stand-in for kotlin.sequences' Iterator.asSequence (minified outline).
package ia;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class g_2 {
    private g_2() {}

    public static <T> Sequence<T> k0(Iterator<? extends T> iterator) {
        return SequencesKt.asSequence((Iterator<T>) iterator);
    }
}
