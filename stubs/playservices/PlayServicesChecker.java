// Stands in for the Play services availability check: true when the Play services package is installed.
package playservices;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PlayServicesChecker {
    public static boolean isAvailable(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
