/*
 * Static helpers that forward to window, insets and view-attribute calls added in Android 10 (API
 * 29), so callers must check the SDK level before using any of them. The two builder factories
 * start either empty or from existing insets, and each setter fills one inset type on a builder
 * the caller then builds. The window helpers switch contrast enforcement for the system bars. The
 * class is abstract and holds only static methods, so it is never instantiated.
 */
package app.windowing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevo.checker.thermometer.app.R;

public abstract class EdgeToEdgeCompat {

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void disableStatusBarContrast(Window window) {
        // Passing false stops the system from adding a contrast scrim behind the status bar, while
        // the navigation bar helper below passes true to keep one.
        window.setStatusBarContrastEnforced(false);
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder insetsBuilder, Insets mandatorySystemGestureInsets) {
        insetsBuilder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void setStableInsets(WindowInsets.Builder insetsBuilder, Insets stableInsets) {
        insetsBuilder.setStableInsets(stableInsets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder insetsBuilder, Insets systemGestureInsets) {
        insetsBuilder.setSystemGestureInsets(systemGestureInsets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder insetsBuilder, Insets systemWindowInsets) {
        insetsBuilder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder insetsBuilder, Insets tappableElementInsets) {
        insetsBuilder.setTappableElementInsets(tappableElementInsets);
    }

    /**
     * Records the attribute data for view inspection; the caller's int is passed as the default
     * style attribute and 0 as the default style resource.
     */
    public static void saveRecyclerViewAttributes(RecyclerView view, Context context, int[] attrs, AttributeSet attrSet, TypedArray a, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, attrs, attrSet, a, defStyleRes, 0);
    }

    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attrSet, TypedArray a) {
        // Uses the app's coordinatorLayoutStyle attribute as the default style attribute and 0 as
        // the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attrSet, a, R.attr.coordinatorLayoutStyle, 0);
    }
}
