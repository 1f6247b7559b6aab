/*
 * Base binding for the ad unit layout shimmer; it passes the root upward and keeps the
 * caller-supplied shimmer frame as a final field.
 */
package app.viewholders;

import android.view.View;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseAdUnitLayoutShimmerHolder extends LayoutBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public BaseAdUnitLayoutShimmerHolder(View root, ShimmerFrameLayout library_shimmer_loading_layout) {
        super(root);
        this.shimmerLayout = library_shimmer_loading_layout;
    }
}
