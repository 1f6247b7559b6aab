// Stands in for Play services' GoogleApi (minified) as the location-settings client: d() runs the settings check.
package a6;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

import a7.u_2;

public class h_2 {
    public final Context context;

    public h_2(Context context, Activity activity, e_2 api, a_2 options, g_2 settings) {
        this.context = context.getApplicationContext();
    }

    /** The only API call the app makes here is the location-settings check (method key 2426). */
    public u_2 d(int method, Object call) {
        u_2 task = new u_2();
        checkLocationSettings(task);
        return task;
    }

    /** Succeeds when the gps or network provider is on, else fails with the resolvable l_2. */
    protected final void checkLocationSettings(Task<Object> task) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            task.setResult(null);
        } else {
            task.setException(new l_2());
        }
    }
}
