package searchcity;

import android.content.IntentSender;

import com.nortevo.activities.SearchCityActivity;

import a6.ResolvableApiException;
import tasks.SuccessCallback;
import tasks.WeatherCallback;

/**
 * Outcome of the location-settings check: settings fine, connect for location; a resolvable
 * failure, ask the user to turn location on (the result comes back as request 101).
 */
public final class LocationSettingsListener implements SuccessCallback, WeatherCallback {
    public final SearchCityActivity activity;

    public LocationSettingsListener(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.connectGoogleApi();
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
