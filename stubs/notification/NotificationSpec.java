// Stand-in for AndroidX NotificationCompat.Builder under the minified name the push listener builds.
package notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationSpec extends NotificationCompat.Builder {
    public NotificationSpec(Context context, String channelId) {
        super(context, channelId);
    }
}
