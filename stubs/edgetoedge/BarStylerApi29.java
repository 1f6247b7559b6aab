// Stand-in for AndroidX activity's EdgeToEdgeApi29: transparent bars, the system keeps the navigation bar readable.
package edgetoedge;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class BarStylerApi29 extends BarStyler {
    @Override
    public void applyStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                            boolean statusBarIsDark, boolean navigationBarIsDark) {
        layoutBehindBars(window, view);
        // Ignores the styles; the library uses them unless they are auto styles.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
        setLightBars(view, !statusBarIsDark, !navigationBarIsDark);
    }
}
