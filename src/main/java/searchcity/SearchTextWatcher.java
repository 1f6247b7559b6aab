/*
 * Debounces typing in the city field. Each edit cancels the queued search and queues this object
 * again, and run reads the field when the delay ends.
 */
package searchcity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortevo.activities.SearchCityActivity;

/**
 * Searches once typing in the city field pauses for 800 ms; an emptied field clears the list.
 */
public final class SearchTextWatcher implements TextWatcher, Runnable {
    public final SearchCityActivity activity;

    public SearchTextWatcher(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cancelling first means only the last edit counts: typing "Par" then "Pari" within 800 ms
        // yields one search, for "Pari", 800 ms after the last key.
        activity.handler.removeCallbacks(this);
        if (s.toString().trim().isEmpty()) {
            activity.cityList.clear();
            activity.cityAdapter.notifyDataSetChanged();
        } else {
            activity.handler.postDelayed(this, 800);
        }
    }

    @Override
    public void run() {
        // Reads the field now rather than the edit that queued this run, so the search uses the
        // latest text.
        SearchCityActivity.searchCity(activity, activity.searchPhrase.getText().toString().trim());
    }
}
