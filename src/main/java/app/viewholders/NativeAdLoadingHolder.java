/*
 * Binds the five-slot native ad loading layout. Slot 0 becomes the shimmer frame held by the base
 * class, and slots 1 to 4 are cast to the icon, title, sponsored label and ad choices container.
 * The constructor marks the holder dirty and requests a rebind; bindValues has nothing to write
 * and only clears dirtyFlags.
 */
package app.viewholders;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nortevo.checker.thermometer.app.R;

public final class NativeAdLoadingHolder extends BaseNativeAdShimmerHolder {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.native_ad_icon_load, 1);
        viewIndexes.put(R.id.native_ad_title, 2);
        viewIndexes.put(R.id.native_ad_sponsored_label_load, 3);
        viewIndexes.put(R.id.ad_choices_container_load, 4);
    }

    /**
     * Starts at -1 (all bits set) during construction, is set to 1 before requestRebind, and goes
     * back to 0 once bindValues runs.
     */
    public long dirtyFlags;

    public NativeAdLoadingHolder(View root) {
        // The layout's views are mapped before the base constructor receives them.
        this(root, LayoutBinding.mapBindings(root, 5, viewIndexes));
    }

    private NativeAdLoadingHolder(View root, Object[] indexValues) {
        super(root, (ShimmerFrameLayout) indexValues[0]);
        this.dirtyFlags = -1L;
        // A view of another type at any of these slots makes the cast throw ClassCastException.
        LinearLayout adChoicesContainer = (LinearLayout) indexValues[4];
        ImageView iconView = (ImageView) indexValues[1];
        TextView sponsoredLabel = (TextView) indexValues[3];
        TextView titleView = (TextView) indexValues[2];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
