/*
 * Keeps the city search screen in a final field for subclasses and callers to use.
 */
package search;

import com.nortevo.activities.SearchCityActivity;

/** The city search screen whose current coordinates are turned into an address. */
public class CityLookupTask {
    public final SearchCityActivity activity;

    public CityLookupTask(SearchCityActivity activity) {
        this.activity = activity;
    }
}
