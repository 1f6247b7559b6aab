/*
 * Base binding for the native ad loading shimmer; it passes the root to LayoutBinding and keeps
 * the shimmer frame in a final field.
 */
package app.viewholders;

import android.view.View;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseNativeAdShimmerHolder extends LayoutBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public BaseNativeAdShimmerHolder(View root, ShimmerFrameLayout native_ad_shimmer_loading) {
        super(root);
        this.shimmerLayout = native_ad_shimmer_loading;
    }
}
