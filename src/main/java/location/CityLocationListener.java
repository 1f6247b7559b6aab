/*
 * Adds nothing to CityLookupTask: it only hands the search screen to the parent, which keeps it as
 * activity.
 */
package location;

import com.nortevo.activities.SearchCityActivity;

import search.CityLookupTask;

/** Receives the city search screen's location fixes, then looks up the address of the fix. */
public class CityLocationListener extends CityLookupTask {
    public CityLocationListener(SearchCityActivity activity) {
        super(activity);
    }
}
