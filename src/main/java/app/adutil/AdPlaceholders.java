/*
 * Leaves only the ad frame visible among the direct children of the container's root.
 */
package app.adutil;

import android.view.View;
import android.view.ViewGroup;

import app.binding.AdContainerBinding;

/** Hides the loading placeholders of an ad container: every child of its root but the ad frame. */
public final class AdPlaceholders {
    private AdPlaceholders() {
    }

    public static void hide(AdContainerBinding binding, int state) {
        ViewGroup root = (ViewGroup) binding.getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Compared by identity, so the ad frame stays shown only if it is a direct child of
            // the root.
            if (child != binding.adFrame) child.setVisibility(View.GONE);
        }
    }
}
