// Stands in for Play services' SettingsClient (minified): API = its Api.
package p6;

import android.app.Activity;
import android.content.Context;

import a6.Api;
import a6.GoogleApiSettings;

public class SettingsClient extends a6.GoogleApi {
    public static final Api API = new Api();

    public SettingsClient(Context context, Activity activity, Api api, a6.NoOptions options, GoogleApiSettings settings) {
        super(context, activity, api, options, settings);
    }
}
