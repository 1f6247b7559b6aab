/*
 * Holds an ad unit shimmer layout whose shimmer frame is passed in by the caller rather than
 * looked up through viewIndexes. The constructor never sets dirtyFlags, so it starts at zero and
 * hasPendingBindings reports false until some bit is set. bindValues only clears the flags.
 */
package app.viewholders;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nortevo.checker.thermometer.app.R;

public final class AdUnitLayoutShimmerHolder extends BaseAdUnitLayoutShimmerHolder {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ad_unit_content, 1);
        viewIndexes.put(R.id.ad_app_icon, 2);
        viewIndexes.put(R.id.ad_headline, 3);
        viewIndexes.put(R.id.ad_body, 4);
        viewIndexes.put(R.id.ad_call_to_action, 5);
    }

    public long dirtyFlags;

    public AdUnitLayoutShimmerHolder(View root, ShimmerFrameLayout library_shimmer_loading_layout) {
        super(root, library_shimmer_loading_layout);
    }

    @Override
    public final void bindValues() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
