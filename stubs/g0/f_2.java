// Stand-in for androidx.core's ActivityCompat (minified): shouldShowRequestPermissionRationale.
package g0;

import android.app.Activity;

public final class f_2 {
    public static boolean e(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
