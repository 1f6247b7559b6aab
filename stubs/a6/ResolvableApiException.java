// Stands in for Play services' ResolvableApiException (minified): location is off; the resolution opens the location settings.
package a6;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class ResolvableApiException extends Exception {
    public ResolvableApiException() {
        super("6: RESOLUTION_REQUIRED");
    }

    /** startResolutionForResult with request code 101, the one SearchCityActivity waits for. */
    public void startResolutionForResult(Activity activity) throws IntentSender.SendIntentException {
        // The resolution here is always the location-settings screen, whereas Play services sends
        // the PendingIntent carried in the exception's status.
        PendingIntent intent = PendingIntent.getActivity(activity, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        activity.startIntentSenderForResult(intent.getIntentSender(), 101, null, 0, 0, 0);
    }
}
