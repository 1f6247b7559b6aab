/*
 * Binds a five-slot ad content shimmer layout. The public constructor maps the root's views into
 * an array. The private one casts slot 0 to the shimmer frame kept by the base class and the other
 * slots to ad views, marks the holder dirty and asks for a rebind. bindValues has no values to
 * push, so it only clears dirtyFlags; after that, hasPendingBindings reports false.
 */
package app.viewholders;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import binding.LayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nortevo.checker.thermometer.app.R;

public final class AdContentShimmerHolder extends BaseAdContentShimmerHolder {
    /**
     * Maps each view id to its array slot; slot 0 has no entry here and is read as the shimmer
     * frame.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ad_app_icon, 1);
        viewIndexes.put(R.id.ad_headline, 2);
        viewIndexes.put(R.id.ad_body, 3);
        viewIndexes.put(R.id.ad_call_to_action, 4);
    }

    public long dirtyFlags;

    public AdContentShimmerHolder(View root) {
        // The layout's views are mapped before the base constructor receives them.
        this(root, LayoutBinding.mapBindings(root, 5, viewIndexes));
    }

    private AdContentShimmerHolder(View root, Object[] indexValues) {
        super(root, (ShimmerFrameLayout) indexValues[0]);
        this.dirtyFlags = -1L;
        // Each cast throws ClassCastException if the layout holds another view type at that slot.
        ImageView appIcon = (ImageView) indexValues[1];
        TextView bodyView = (TextView) indexValues[3];
        AppCompatButton callToAction = (AppCompatButton) indexValues[4];
        TextView headlineView = (TextView) indexValues[2];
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
