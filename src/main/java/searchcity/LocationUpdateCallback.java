/*
 * Forwards each batch of location results by wrapping the result in a MultiTypeHolder of kind 0
 * and passing it a fresh CityLocationListener bound to the same screen.
 */
package searchcity;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.nortevo.activities.SearchCityActivity;

import app.dispatch.MultiTypeHolder;
import location.CityLocationListener;

/** Hands each location result of the city search to the screen's location listener. */
public final class LocationUpdateCallback extends LocationCallback {
    public final SearchCityActivity activity;

    public LocationUpdateCallback(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // A new listener is built for every result, so nothing held by a listener carries over
        // between fixes.
        new MultiTypeHolder(result, 0).onSuccess(new CityLocationListener(activity));
    }
}
