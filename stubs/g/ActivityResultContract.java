// Stand-in for androidx.activity.result.contract.ActivityResultContracts (minified, by kind); kind 1 = RequestPermission.
package g;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityResultContract {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    /**
     * Every kind acts as RequestPermission here, since the kind only sets this field.
     */
    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
    }

    /** True at once when the permission is already held, else null. */
    public Object getSynchronousResult(Context context, Object input) {
        // Returns a bare Boolean; the library wraps true in a SynchronousResult.
        return context.checkSelfPermission((String) input) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
    }

    public Object parseResult(int resultCode, Intent data) {
        if (data == null || resultCode != -1) return false;
        int[] grants = data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        if (grants != null) {
            for (int g : grants) {
                if (g == PackageManager.PERMISSION_GRANTED) return true;
            }
        }
        return false;
    }
}
