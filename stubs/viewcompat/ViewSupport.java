// Stand-in for AndroidX ViewCompat's static state (the per-view registry MyApplication touches).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> registry = new WeakHashMap<>();

    private ViewSupport() {
    }
}
