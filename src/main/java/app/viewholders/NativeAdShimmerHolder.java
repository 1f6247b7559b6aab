/*
 * Binds the six-slot native ad shimmer layout on top of BaseAdHolder, which keeps no shimmer
 * field. The shimmer frame at slot 1 therefore stays a local, alongside the icon, title, label and
 * ad choices views. Slot 0 is cast to a RelativeLayout and has its tag cleared. The constructor
 * then marks the holder dirty and requests a rebind, and bindValues only clears dirtyFlags.
 */
package app.viewholders;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nortevo.checker.thermometer.app.R;

public final class NativeAdShimmerHolder extends BaseAdHolder {
    /**
     * Ids cover slots 1 to 5; slot 0 has no id entry.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.shimmerContainerNative, 1);
        viewIndexes.put(R.id.native_ad_icon_load, 2);
        viewIndexes.put(R.id.native_ad_title, 3);
        viewIndexes.put(R.id.native_ad_sponsored_label_load, 4);
        viewIndexes.put(R.id.ad_choices_container_load, 5);
    }

    public long dirtyFlags;

    public NativeAdShimmerHolder(View root) {
        // The layout's views are mapped before the base constructor runs.
        this(root, LayoutBinding.mapBindings(root, 6, viewIndexes));
    }

    private NativeAdShimmerHolder(View root, Object[] indexValues) {
        super(root);
        this.dirtyFlags = -1L;
        LinearLayout adChoicesContainer = (LinearLayout) indexValues[5];
        ImageView iconView = (ImageView) indexValues[2];
        TextView sponsoredLabel = (TextView) indexValues[4];
        TextView titleView = (TextView) indexValues[3];
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) indexValues[1];
        RelativeLayout shimmerContainerValue = (RelativeLayout) indexValues[0];
        shimmerContainerValue.setTag(null);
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
        // True from construction until the first bindValues, since the constructor leaves
        // dirtyFlags at 1.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
