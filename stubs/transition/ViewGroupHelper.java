// Stand-in for androidx.transition's ViewGroupUtils API-29 call.
package transition;

import android.view.ViewGroup;

public final class ViewGroupHelper {
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
