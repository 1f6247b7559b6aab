/*
 * Binds a six-slot ad unit shimmer layout. The public constructor maps the root's views. The
 * private one casts slot 0 to the shimmer frame handed to the base class and slots 1 to 5 to the
 * content views, then marks the holder dirty and requests a rebind. With no bound values,
 * bindValues just resets dirtyFlags.
 */
package app.viewholders;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nortevo.checker.thermometer.app.R;

public final class AdUnitShimmerHolder extends BaseAdUnitShimmerHolder {
    /**
     * Maps view ids to slots 1 to 5; the count of 6 passed to mapBindings covers these plus slot
     * 0.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ad_unit_content, 1);
        viewIndexes.put(R.id.ad_app_icon, 2);
        viewIndexes.put(R.id.ad_headline, 3);
        viewIndexes.put(R.id.ad_body, 4);
        viewIndexes.put(R.id.ad_call_to_action, 5);
    }

    public long dirtyFlags;

    public AdUnitShimmerHolder(View root) {
        // The layout's views are mapped before the base constructor receives them.
        this(root, LayoutBinding.mapBindings(root, 6, viewIndexes));
    }

    private AdUnitShimmerHolder(View root, Object[] indexValues) {
        super(root, (ShimmerFrameLayout) indexValues[0]);
        this.dirtyFlags = -1L;
        ImageView appIcon = (ImageView) indexValues[2];
        TextView bodyView = (TextView) indexValues[4];
        AppCompatButton callToAction = (AppCompatButton) indexValues[5];
        TextView headlineView = (TextView) indexValues[3];
        RelativeLayout contentLayout = (RelativeLayout) indexValues[1];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Flags are written and read under the holder's lock, so hasPendingBindings on another
        // thread sees either this value or the cleared one.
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
