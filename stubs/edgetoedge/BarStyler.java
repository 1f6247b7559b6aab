// Stand-in for AndroidX activity's EdgeToEdge implementation: lays the window out behind the system bars and colours them.
package edgetoedge;

import android.os.Build;
import android.view.View;
import android.view.Window;

public abstract class BarStyler {
    public abstract void applyStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                                     boolean statusBarIsDark, boolean navigationBarIsDark);

    static void layoutBehindBars(Window window, View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // Light bars get dark icons.
    static void setLightBars(View view, boolean lightStatus, boolean lightNavigation) {
        // Sets only the visibility flags; on API 30 and up the library also sets the bar
        // appearance through the insets controller.
        int flags = view.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (lightStatus) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (lightNavigation) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        view.setSystemUiVisibility(flags);
    }
}
