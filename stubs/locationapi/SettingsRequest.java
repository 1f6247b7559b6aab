// Stands in for Play services' LocationSettingsRequest under SearchCityActivity's name.
package locationapi;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public class SettingsRequest extends t6.LocationSettingsRequest {
    public SettingsRequest(ArrayList<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        super(requests, alwaysShow, needBle);
    }
}
