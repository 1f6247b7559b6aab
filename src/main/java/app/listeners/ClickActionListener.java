/*
 * Handles taps for three kinds of view, chosen by mode: a Celsius/Fahrenheit toggle on the indoor
 * screen, a city row in search results, and a language radio button in a list. The toggle flips
 * the fragment's flag and redraws it. The city row returns the city's coordinates and name as
 * SearchCityActivity's result and closes that activity. The language branch keeps one row checked
 * through static fields on LanguageAdapter and saves the chosen code. The owner and extra objects
 * are cast per mode, so each listener must be built with the pair its mode expects.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nortevo.activities.SearchCityActivity;
import com.nortevo.models.CityData;
import com.nortevo.models.LanguageModel;
import com.nortevo.ui.indoor.IndoorFragment;

import adapters.CityResultHolder;
import adapters.LanguageAdapter;
import adapters.LanguageViewHolder;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 picks the unit toggle and 1 the city row; any other value falls to the language branch.
     */
    public final int mode;
    /**
     * Mode 0 expects an IndoorFragment and a TextView, mode 1 a CityResultHolder and a CityData,
     * and other modes a LanguageAdapter and a LanguageViewHolder; a mismatch throws
     * ClassCastException on the first tap.
     */
    public final Object owner;
    public final Object extra;

    public ClickActionListener(int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TextView textView = (TextView) this.extra;
                IndoorFragment indoorFragment = (IndoorFragment) this.owner;
                if (indoorFragment.isCelsius) {
                    // The flag flips before updateUI so the redraw uses the new unit.
                    // The choice persists under UNIT_TYPE in the thermometerprefs file.
                    indoorFragment.isCelsius = false;
                    indoorFragment.updateUI();
                    SharedPreferences.Editor edit = indoorFragment.requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).edit();
                    edit.putString("UNIT_TYPE", "F");
                    edit.apply();
                    // The label names the unit the next tap switches to, so while Fahrenheit is
                    // shown it reads °C.
                    textView.setText("°C");
                    return;
                }
                indoorFragment.isCelsius = true;
                indoorFragment.updateUI();
                SharedPreferences.Editor edit2 = indoorFragment.requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).edit();
                edit2.putString("UNIT_TYPE", "C");
                edit2.apply();
                textView.setText("°F");
                return;
            case 1:
                Intent intent = new Intent();
                CityData cityData = (CityData) this.extra;
                intent.putExtra("lat", cityData.getLat());
                intent.putExtra("lon", cityData.getLon());
                intent.putExtra("newLoc", true);
                intent.putExtra("cityName", cityData.getName());
                CityResultHolder cityResultHolder = (CityResultHolder) this.owner;
                // The activity is reached through the holder's adapter owner. Result code 88 and
                // the extras lat, lon, newLoc and cityName go back to whatever started the search
                // for a result, and then the search screen finishes.
                LanguageAdapter languageAdapter = cityResultHolder.adapter;
                ((SearchCityActivity) languageAdapter.owner).setResult(88, intent);
                ((SearchCityActivity) languageAdapter.owner).finish();
                return;
            default:
                LanguageAdapter adapter = (LanguageAdapter) this.owner;
                ArrayList items = adapter.items;
                RadioButton radioButton = (RadioButton) view;
                // The row position comes from the button's tag, which must hold an Integer; it
                // indexes items for the model updates below.
                int position = ((Integer) radioButton.getTag()).intValue();
                if (radioButton.isChecked()) {
                    // Static lastChecked keeps a single selection across rows: the previous button,
                    // when it is another one, and its model are unchecked before this one takes over.
                    CompoundButton previous = LanguageAdapter.lastChecked;
                    if (previous != null && previous != radioButton) {
                        previous.setChecked(false);
                        ((LanguageModel) items.get(LanguageAdapter.lastCheckedPosition)).setChecked(false);
                    }
                    LanguageAdapter.lastChecked = radioButton;
                    LanguageAdapter.lastCheckedPosition = position;
                    SharedPreferences.Editor edit3 = ((SharedPreferences) adapter.owner).edit();
                    // The saved code is taken from the row at the holder's current adapter
                    // position, not from the tag position.
                    String laCode = ((LanguageModel) items.get(((LanguageViewHolder) this.extra).getAbsoluteAdapterPosition())).getLaCode();
                    edit3.putString("languages", laCode);
                    edit3.apply();
                } else {
                    // Clearing the static reference means the next checked row has no earlier
                    // button to uncheck.
                    LanguageAdapter.lastChecked = null;
                }
                ((LanguageModel) items.get(position)).setChecked(radioButton.isChecked());
                return;
        }
    }
}
