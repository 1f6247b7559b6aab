/*
 * Reacts to both outcomes of the location-settings task. Success goes straight to connecting the
 * Google API client, and failure may start the system resolution flow.
 */
package searchcity;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnFailureListener;
import com.nortevo.activities.SearchCityActivity;

import a6.ResolvableApiException;
import tasks.SuccessCallback;

/**
 * Outcome of the location-settings check: settings fine, connect for location; a resolvable
 * failure, ask the user to turn location on (the result comes back as request 101).
 */
public final class LocationSettingsListener implements SuccessCallback, OnFailureListener {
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
        // Other failures are dropped, and so is a resolution that cannot be sent; in both cases no
        // dialog appears and this path does not connect.
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
