/*
 * Binds one language row. The public constructor maps six view slots. The private one hands the
 * flag, radio and name views to the base class, keeps the subtitle view, sets dirtyFlags to 2 and
 * requests a rebind. bindValues then copies the language's two names into the name and subtitle
 * text views.
 */
package app.viewholders;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.LayoutBinding;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.LanguageModel;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguageItemHolder extends BaseLanguageHolder {
    /**
     * Only slots 3 to 5 have ids here; slots 0 to 2 (card, name text, subtitle text) have no
     * entry.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.layoutBtn, 3);
        viewIndexes.put(R.id.flagIV, 4);
        viewIndexes.put(R.id.lanRadio, 5);
    }

    public final TextView subtitleText;
    public long dirtyFlags;

    public LanguageItemHolder(View root) {
        // The layout's views are mapped before the base constructor receives them.
        this(root, LayoutBinding.mapBindings(root, 6, viewIndexes));
    }

    private LanguageItemHolder(View root, Object[] indexValues) {
        super(root, (CircleImageView) indexValues[4], (RadioButton) indexValues[5], (TextView) indexValues[1]);
        this.dirtyFlags = -1L;
        RelativeLayout buttonLayout = (RelativeLayout) indexValues[3];
        androidx.cardview.widget.CardView layoutBtnValue = (androidx.cardview.widget.CardView) indexValues[0];
        layoutBtnValue.setTag(null);
        this.subtitleText = (TextView) indexValues[2];
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void bindValues() {
        long dirty;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a bit set after this point survives
            // for the next bind.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageModel modelValue = this.language;
        // Only bits 0 and 1 matter: for the initial value 2, 2 & 3 = 2, so both texts are
        // refreshed.
        long changedMask = dirty & 3L;
        String nameText = null;
        String subtitleText = null;
        // If language is null, both strings stay null and are still passed to setTextIfChanged
        // below.
        if (changedMask != 0 && modelValue != null) {
            nameText = modelValue.getLanName();
            subtitleText = modelValue.getLanNaam();
        }
        if (changedMask != 0) {
            com.bumptech.glide.ApiClientBuilder.setTextIfChanged(this.subtitleText, subtitleText);
            com.bumptech.glide.ApiClientBuilder.setTextIfChanged(this.nameText, nameText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
