// Stand-in for androidx.appcompat's ContextThemeWrapper: a context with an override theme and configuration.
package theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public Resources.Theme overrideTheme;

    public ThemedContext(Context base) {
        super(base, 0);
    }

    @Override
    public Resources.Theme getTheme() {
        return overrideTheme != null ? overrideTheme : super.getTheme();
    }
}
