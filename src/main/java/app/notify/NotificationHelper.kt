/*
 * show creates or refreshes the channel and fills a NotificationSpec from the model's text, images
 * and link. It then passes the spec to the listener instead of posting it. Both images are fetched
 * inline, so show blocks until each load returns.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.util.AppUtils
import com.nortevo.checker.thermometer.app.R
import notification.NotificationSpec

/**
 * Builds a push notification on its channel, with the images its URLs name, and hands it to the
 * listener, which posts it.
 */
object NotificationHelper {
    @JvmStatic
    fun show(
        context: Context, manager: NotificationManager, channelId: String, channelName: String,
        description: String, model: NotificationModel, listener: (Any?) -> Any?
    ) {
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = description
        // Creating a channel with an id that already exists only updates its name and description,
        // so calling show again does not duplicate it.
        manager.createNotificationChannel(channel)
        val spec = NotificationSpec(context, channelId)
        // With auto-cancel set, tapping the notification also removes it.
        spec.setSmallIcon(R.drawable.store).setContentTitle(model.title).setContentText(model.body).setAutoCancel(true)
        // The promoted app's icon and feature picture, where the message names them.
        if (!model.iconUrl.isNullOrEmpty()) AppUtils.loadBitmapFromUrl(context, model.iconUrl)?.let { spec.setLargeIcon(it) }
        // A failed image load gives null and only skips that image, while the text notification
        // still goes out.
        if (!model.featureUrl.isNullOrEmpty()) AppUtils.loadBitmapFromUrl(context, model.featureUrl)?.let { spec.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
        // The tap opens the promoted app's store page.
        if (!model.appLink.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(model.appLink))
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            spec.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        // The listener gets the spec and does the posting, and its return value is ignored.
        listener(spec)
    }
}
