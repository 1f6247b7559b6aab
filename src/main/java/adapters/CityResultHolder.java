/*
 * Shows one city search hit in the platform's two-line list row. LanguageAdapter creates it for
 * its city role and sets the row's tap listener itself.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevo.models.CityData;

/** A city search result row: the name, then state and country. */
public class CityResultHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;

    public CityResultHolder(View view, LanguageAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    /**
     * The parts are joined as they are, so a null state or country appears as the text "null".
     */
    void bind(CityData city) {
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(city.getName());
        ((TextView) itemView.findViewById(android.R.id.text2)).setText(city.getState() + ", " + city.getCountry());
    }
}
