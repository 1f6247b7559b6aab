/*
 * Base binding for one language row. The flag image, radio button and name text are fixed at
 * construction, while language is a mutable model that subclasses read when binding.
 */
package app.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import binding.LayoutBinding;

import com.nortevo.models.LanguageModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseLanguageHolder extends LayoutBinding {
    public final CircleImageView flagImage;
    public final RadioButton radioButton;
    public final TextView nameText;
    /**
     * Assigning this field sets no dirty bit; the texts only follow it on a bindValues run whose
     * flags include bit 0 or 1.
     */
    public LanguageModel language;

    public BaseLanguageHolder(View root, CircleImageView flagIV, RadioButton lanRadio, TextView nameTV) {
        super(root);
        this.flagImage = flagIV;
        this.radioButton = lanRadio;
        this.nameText = nameTV;
    }
}
