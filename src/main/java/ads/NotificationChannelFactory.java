/*
 * Builds the channel but does not register it. The caller must pass it to
 * NotificationManager.createNotificationChannel before posting to weather_channel.
 */
package ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel the weather notification posts to. */
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel("weather_channel", "Weather", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
