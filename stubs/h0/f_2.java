// Stand-in for androidx.core's ContextCompat (minified): checkSelfPermission.
package h0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class f_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
