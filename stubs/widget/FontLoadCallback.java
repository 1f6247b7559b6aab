// Stand-in for Material's TextAppearanceFontCallback.
package widget;

import android.graphics.Typeface;

public abstract class FontLoadCallback {
    public abstract void onFontFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously);
}
