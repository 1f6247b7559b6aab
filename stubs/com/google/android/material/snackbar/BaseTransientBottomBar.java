// Stand-in for Material's BaseTransientBottomBar: the bar view, added at the bottom of its parent while the snackbar manager shows it.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar {
    public final ViewGroup parent;
    public final ViewGroup view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public final SnackbarCallback callback = new SnackbarCallback() {
        @Override
        public void show() {
            showView();
        }

        @Override
        public void dismiss(int event) {
            hideView();
        }
    };

    protected BaseTransientBottomBar(ViewGroup parent, View content) {
        this.parent = parent;
        Context context = parent.getContext();
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
        // The bar's view keeps the bar alive while shown: the manager holds it only weakly.
        view.setTag(this);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Event 1 is an action press, 2 a timeout, 3 a call to dismiss(), 4 a newer bar. */
    public void dispatchEvent(int event) {
        SnackbarManager.getInstance().dismiss(callback, event);
    }

    private void showView() {
        // Added at once here, without the slide-in animation Material runs before it reports the
        // bar shown.
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        SnackbarManager.getInstance().onShown(callback);
    }

    private void hideView() {
        // Removed at once here; Material animates the bar out first.
        parent.removeView(view);
        SnackbarManager.getInstance().onDismissed(callback);
    }
}
