/*
 * A data-binding style holder for the large shimmer ad placeholder. mapBindings splits the root
 * into six view slots, and slot 0 becomes the base class's shimmer layout. The other slots are
 * only cast, which checks their types. Binding state is one dirty flag guarded by the holder's own
 * lock, and nothing is copied into the views.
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

public final class AdUnitLargeShimmerHolder extends BaseAdUnitShimmerHolder {
    /**
     * Has no entry for slot 0, which the constructor still reads and casts to ShimmerFrameLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Same ID-to-slot table as AdUnitShimmerHolder; slot 5 needs the size 6 passed to
        // mapBindings.
        viewIndexes.put(R.id.ad_unit_content, 1);
        viewIndexes.put(R.id.ad_app_icon, 2);
        viewIndexes.put(R.id.ad_headline, 3);
        viewIndexes.put(R.id.ad_body, 4);
        viewIndexes.put(R.id.ad_call_to_action, 5);
    }

    public long dirtyFlags;

    public AdUnitLargeShimmerHolder(View root) {
        // The layout's views are mapped before the base constructor receives them.
        this(root, LayoutBinding.mapBindings(root, 6, viewIndexes));
    }

    private AdUnitLargeShimmerHolder(View root, Object[] indexValues) {
        super(root, (ShimmerFrameLayout) indexValues[0]);
        // -1 sets every bit, so all is marked dirty until the synchronized block below narrows it
        // to 1.
        this.dirtyFlags = -1L;
        ImageView appIcon = (ImageView) indexValues[2];
        TextView bodyView = (TextView) indexValues[4];
        // Each cast type must match the layout's view at that slot, or construction throws
        // ClassCastException.
        AppCompatButton callToAction = (AppCompatButton) indexValues[5];
        TextView headlineView = (TextView) indexValues[3];
        RelativeLayout contentLayout = (RelativeLayout) indexValues[1];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // A flag of 1 marks one pending bind; bindValues resets it to 0 without touching any view.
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
            // Within this class only construction sets the flag, so this is true only until the
            // first bindValues.
            return this.dirtyFlags != 0;
        }
    }
}
