/*
 * Runs a city search when the keyboard action fires on a non-blank field, taking over from any
 * delayed search the text watcher posted.
 */
package searchcity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.nortevo.activities.SearchCityActivity;

/** The keyboard's search action on the city field searches for the typed name. */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchCityActivity activity;

    public SearchEditorListener(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String query = view.getText().toString().trim();
        if (query.isEmpty()) {
            // Blank text leaves the action unhandled. Any other text triggers a search whatever
            // the actionId is.
            return false;
        }
        // Clears every pending callback on the shared handler, including a delayed search, so the
        // same query is not searched twice.
        activity.handler.removeCallbacksAndMessages(null);
        SearchCityActivity.searchCity(activity, query);
        return true;
    }
}
