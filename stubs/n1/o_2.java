// Stand-in for the launcher Fragment.registerForActivityResult returns (minified): a = launch.
package n1;

import androidx.activity.result.ActivityResultRegistry;
import java.util.concurrent.atomic.AtomicReference;

public final class o_2 {
    private final AtomicReference<Object> ref;

    public o_2(AtomicReference<Object> ref) {
        this.ref = ref;
    }

    public void a(Object input) {
        ((ActivityResultRegistry.Launcher) ref.get()).launch(input);
    }
}
