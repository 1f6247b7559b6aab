// Stands in for Play services' LocationSettingsRequest (minified).
package t6;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public class b_2 {
    public final ArrayList<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public b_2(ArrayList<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
