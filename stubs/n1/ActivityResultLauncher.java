// Stand-in for the launcher Fragment.registerForActivityResult returns (minified).
package n1;

import androidx.activity.result.ActivityResultRegistry;
import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncher {
    private final AtomicReference<Object> ref;

    public ActivityResultLauncher(AtomicReference<Object> ref) {
        this.ref = ref;
    }

    public void launch(Object input) {
        ((ActivityResultRegistry.Launcher) ref.get()).launch(input);
    }
}
