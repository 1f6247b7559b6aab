// Stands in for Play services' LocationSettingsRequest (minified).
package t6;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public class LocationSettingsRequest {
    /**
     * Keeps none of its arguments, unlike Play services, whose request carries them.
     */
    public LocationSettingsRequest(ArrayList<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
    }
}
