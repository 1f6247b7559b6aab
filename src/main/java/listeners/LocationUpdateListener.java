/*
 * Handles a location fix for the outdoor fragment once. A usable fix on an attached fragment
 * starts a weather fetch for its coordinates, anything else clears the loading state, and either
 * way the listener unregisters itself.
 */
package listeners;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.nortevo.ui.outdoor.OutdoorFragmentN;

public final class LocationUpdateListener implements LocationListener {
    public final OutdoorFragmentN fragment;

    public LocationUpdateListener(OutdoorFragmentN fragment) {
        this.fragment = fragment;
    }

    public final void onLocationChanged(Location location) {
        Log.d("MainActivity", "onLocationChanged: ");
        OutdoorFragmentN fragment = this.fragment;
        if (location != null && fragment.getActivity() != null && fragment.isAdded()) {
            fragment.fetchWeather(location.getLatitude(), location.getLongitude());
        } else {
            fragment.setLoading(false);
        }
        // Removing itself after the first callback makes this one-shot, so a later fix needs a new
        // registration.
        fragment.locationManager.removeUpdates(this);
    }

    public final void onProviderDisabled(String provider) {
    }

    public final void onProviderEnabled(String provider) {
        Log.d("MainActivity", "onProviderEnabled: ");
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("MainActivity", "onStatusChanged: ");
    }
}
