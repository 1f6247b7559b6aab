/*
 * Base binding for the ad unit shimmer layout; it stores the shimmer frame given at construction
 * in a final public field.
 */
package app.viewholders;

import android.view.View;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseAdUnitShimmerHolder extends LayoutBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public BaseAdUnitShimmerHolder(View root, ShimmerFrameLayout library_shimmer_loading_layout_ad) {
        super(root);
        this.shimmerLayout = library_shimmer_loading_layout_ad;
    }
}
