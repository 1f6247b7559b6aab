/*
 * Base binding for the ad content shimmer layout; it passes the root to LayoutBinding and keeps
 * the shimmer frame as a final field.
 */
package app.viewholders;

import android.view.View;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseAdContentShimmerHolder extends LayoutBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public BaseAdContentShimmerHolder(View root, ShimmerFrameLayout library_shimmer_loading_layout_content_ad) {
        super(root);
        this.shimmerLayout = library_shimmer_loading_layout_content_ad;
    }
}
