/*
 * Serves either a language picker or a city result list, and only the runtime type of owner
 * decides which. The holder type made in onCreateViewHolder then steers onBindViewHolder. Radio
 * clicks go to ClickActionListener with this adapter and the row. City taps go to it with the
 * holder and its CityData.
 */
package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.CityData;
import com.nortevo.models.LanguageModel;

import java.util.ArrayList;

import app.listeners.ClickActionListener;

/**
 * Two lists in one adapter. Language role: rows of LanguageModel with a single-choice radio, owner
 * the "MyPrefs" preferences the chosen code goes to. City role: rows of CityData, owner the
 * search screen a tapped city returns to.
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by every adapter instance; it is overwritten each time a checked
     * language row binds.
     */
    public static CompoundButton lastChecked;
    public static int lastCheckedPosition;

    public Object owner;
    public ArrayList items;

    /**
     * Leaves owner and items null, so this form takes the city path and shows no rows until a
     * caller sets the items.
     */
    public LanguageAdapter() {
    }

    public LanguageAdapter(Context context, ArrayList<LanguageModel> items) {
        this.owner = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        this.items = items;
    }

    private boolean isLanguageList() {
        // A null owner is not SharedPreferences, so an adapter with no owner is treated as a city
        // list.
        return owner instanceof SharedPreferences;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (isLanguageList()) {
            return new LanguageViewHolder(inflater.inflate(R.layout.item_language, parent, false));
        }
        return new CityResultHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LanguageViewHolder) {
            LanguageViewHolder row = (LanguageViewHolder) holder;
            LanguageModel model = (LanguageModel) items.get(position);
            row.bind(model, position);
            if (model.isChecked()) {
                // Only checked rows update these two statics, so with no checked model they keep
                // whatever earlier binds stored.
                lastChecked = row.binding.radioButton;
                lastCheckedPosition = position;
            }
            // A new listener on each bind replaces the one a recycled radio carried from its
            // earlier row.
            row.binding.radioButton.setOnClickListener(new ClickActionListener(2, this, row));
        } else {
            CityData city = (CityData) items.get(position);
            ((CityResultHolder) holder).bind(city);
            holder.itemView.setOnClickListener(new ClickActionListener(1, holder, city));
        }
    }

    @Override
    public int getItemCount() {
        // Null check lets the adapter be attached before its list is set, showing zero rows.
        return items == null ? 0 : items.size();
    }
}
