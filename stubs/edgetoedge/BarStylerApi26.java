// Stand-in for AndroidX activity's EdgeToEdgeApi26: transparent status bar, scrimmed navigation bar.
package edgetoedge;

import android.view.View;
import android.view.Window;

public final class BarStylerApi26 extends BarStyler {
    @Override
    public void applyStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                            boolean statusBarIsDark, boolean navigationBarIsDark) {
        layoutBehindBars(window, view);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
        setLightBars(view, !statusBarIsDark, !navigationBarIsDark);
    }
}
