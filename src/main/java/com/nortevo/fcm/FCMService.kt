/*
 * Receives Firebase Cloud Messaging pushes, logs each message's data and runs an FcmMessageTask
 * built from it. On Android 13 and later the task runs only when notification permission is
 * granted. New tokens are passed to the base class and not stored.
 */
package com.nortevo.fcm

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.notify.FcmMessageTask

class FCMService : FirebaseMessagingService() {
    private val tag = "FCMService"
    val channelId = "FcmChannel"
    val channelName = "FCM Channel"

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d(tag, "onMessageReceived() -> ${message.data}")
        val task = FcmMessageTask(this@FCMService, message)
        // When the permission is missing, the task is built but never run, so the message is only
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((ContextCompat.checkSelfPermission(
                    this@FCMService,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED)
            )
                task()
        } else {
            task()
        }

    }

}
