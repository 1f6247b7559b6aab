// Stands in for Play services' FusedLocationProviderClient: hands on to android.location.LocationManager (gps and network).
package location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import a6.Api;
import a6.GoogleApi;
import a6.GoogleApiSettings;
import a6.NoOptions;
import gmsclient.ListenerHandle;
import locationapi.LocationApis;
import tasks.TaskImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LocationClient extends GoogleApi {
    public static final Api API = LocationApis.API;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public LocationClient(Context context, Activity activity, Api api, NoOptions options, GoogleApiSettings settings) {
        super(context, activity, api, options, settings);
    }

    private LocationManager manager() {
        return context.getSystemService(LocationManager.class);
    }

    private static <T> TaskImpl<T> done(T value) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(value);
        return task;
    }

    /** Each gps or network fix reaches the callback as a LocationResult on the looper; a callback registered again replaces its earlier request. */
    public TaskImpl<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        LocationManager manager = manager();
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider)) {
                // Only the request's interval reaches LocationManager, with no minimum distance,
                // so the request's priority and other settings are ignored here, unlike Play
                // services, which uses them when it delivers fixes.
                manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
            }
        }
        return done(null);
    }

    public TaskImpl<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager().removeUpdates(listener);
        return done(null);
    }

    public TaskImpl<Void> unregisterListener(ListenerHandle handle, int method) {
        return removeLocationUpdates((LocationCallback) handle.listener);
    }
}
