// Stand-in for androidx.core's ContextCompat.checkSelfPermission (0 = granted).
package contextsupport;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    private PermissionCompat() {}

    /**
     * Omits ContextCompat's null check and POST_NOTIFICATIONS handling.
     */
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
