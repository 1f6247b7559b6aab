// Stand-in for androidx.core's ViewCompat.getElevation.
package views;

import android.view.View;

public final class ViewElevation {
    public static float getElevation(View view) {
        return view.getElevation();
    }
}
