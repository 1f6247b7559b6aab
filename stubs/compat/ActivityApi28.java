// Stand-in for androidx.core's ActivityCompat.Api28Impl.
package compat;

import android.app.Activity;

public final class ActivityApi28 {
    private ActivityApi28() {}

    /**
     * Returns Object, not androidx's generic T, so callers must cast.
     */
    public static Object requireViewById(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
