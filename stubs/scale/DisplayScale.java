// Stand-in for Lottie's Utils.dpScale.
package scale;

import android.content.res.Resources;

public final class DisplayScale {
    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
