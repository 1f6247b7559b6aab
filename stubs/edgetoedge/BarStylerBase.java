// Stand-in for AndroidX activity's base EdgeToEdge (before API 26): status bar scrim, dark navigation bar scrim.
package edgetoedge;

import android.view.View;
import android.view.Window;

public final class BarStylerBase extends BarStyler {
    @Override
    public void applyStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                            boolean statusBarIsDark, boolean navigationBarIsDark) {
        layoutBehindBars(window, view);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
    }
}
