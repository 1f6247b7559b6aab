// Stand-in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale.
package activitysupport;

import android.app.Activity;

public final class PermissionRationale {
    private PermissionRationale() {}

    public static boolean shouldShow(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
