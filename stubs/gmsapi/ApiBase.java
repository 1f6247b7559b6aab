// Stands in for Play services' GoogleApi under SearchCityActivity's names: runApiCall() runs the location-settings check.
package gmsapi;

import android.app.Activity;
import android.content.Context;

import tasks.TaskImpl;

public class ApiBase extends a6.GoogleApi {
    public ApiBase(Context context, Activity activity, ApiDescriptor api, ApiOptionsHolder options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }

    /** The only API call the app makes here is the location-settings check (method key 2426). */
    public TaskImpl<Object> runApiCall(int method, Object call) {
        TaskImpl<Object> task = new TaskImpl<>();
        checkLocationSettings(task);
        return task;
    }
}
