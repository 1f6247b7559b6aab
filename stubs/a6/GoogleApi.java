// Stands in for Play services' GoogleApi (minified) as the location-settings client: doApiCall() runs the settings check.
package a6;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

import tasks.TaskImpl;

public class GoogleApi {
    public final Context context;

    public GoogleApi(Context context, Activity activity, Api api, NoOptions options, GoogleApiSettings settings) {
        this.context = context.getApplicationContext();
    }

    /** The only API call the app makes here is the location-settings check (method key 2426). */
    public TaskImpl<Object> doApiCall(int method, Object call) {
        // Both arguments are ignored and every call runs the location check, whereas Play services
        // sends the given call to its service.
        TaskImpl<Object> task = new TaskImpl<>();
        checkLocationSettings(task);
        return task;
    }

    /** Succeeds when the gps or network provider is on, else fails with the resolvable ResolvableApiException. */
    protected final void checkLocationSettings(Task<Object> task) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            task.setResult(null);
        } else {
            task.setException(new ResolvableApiException());
        }
    }
}
