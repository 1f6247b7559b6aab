// Stand-in for Material's TextDrawableHelper: its size flag and delegate.
package text;

import java.lang.ref.WeakReference;

public class TextMeasureHelper {
    public boolean sizeDirty;
    public WeakReference<TextSizeListener> delegateRef = new WeakReference<>(null);
}
