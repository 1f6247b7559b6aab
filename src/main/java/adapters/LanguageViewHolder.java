/*
 * Wraps an item_language row in its generated binding. The adapter calls bind for each position
 * and reads binding.radioButton to track and handle the checked row.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevo.DataBinderMapperImpl;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.LanguageModel;

import app.viewholders.LanguageItemHolder;

/** A language row: flag, names and radio, bound through the item_language data binding. */
public class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemHolder binding;

    public LanguageViewHolder(View view) {
        super(view);
        binding = (LanguageItemHolder) new DataBinderMapperImpl().getDataBinder(view, R.layout.item_language);
        // A tap anywhere on the row becomes a radio click, so it reaches the same listener the
        // adapter sets on the radio.
        view.setOnClickListener(v -> binding.radioButton.performClick());
    }

    void bind(LanguageModel model, int position) {
        binding.language = model;
        binding.dirtyFlags = 1L;
        binding.bindValues();
        binding.flagImage.setImageDrawable(model.getLanPic());
        // Stores the position as the radio's tag, so code that holds only the radio can find its
        // row.
        binding.radioButton.setTag(position);
        binding.radioButton.setChecked(model.isChecked());
    }
}
