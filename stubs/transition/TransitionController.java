// Stand-in for androidx.fragment's special-effects controller: its container.
package transition;

import android.view.ViewGroup;

public class TransitionController {
    public final ViewGroup container;

    public TransitionController(ViewGroup container) {
        this.container = container;
    }
}
