/*
 * Turns incoming push messages into notifications on the "micro" channel. Each message is handed
 * to a single background thread, which routes it by whether it has a data payload.
 * Notification-only messages are posted back to the main thread and shown with their own title and
 * body. Data messages build a notification that opens SplashActivity. Both paths use notification
 * id 0 and skip posting on Android 13+ when notification permission is missing. The executor is
 * created in onCreate and shut down in onDestroy, so message handling depends on onCreate having
 * run first.
 */
package com.nortevo;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nortevo.activities.SplashActivity;
import com.nortevo.checker.thermometer.app.R;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Single thread, so messages are processed one at a time in arrival order.
     */
    private ExecutorService executor;

    private void notifyFromMessage(RemoteMessage message) {
        // The body passes through as content text and, in showNotification, also becomes the tap
        // target URI.
        showNotification(message.getNotification().getTitle(), message.getNotification().getBody());
    }

    private void processMessage(RemoteMessage message) {
        // Routing rests only on the data map: a message with any data entry takes the data path,
        // even if it also carries a notification part.
        if (message.getData().isEmpty()) {
            Log.d("MyFirebaseMessaging", "Notification Title: " + message.getNotification().getTitle());
            // Handed to the main looper; the data path instead runs straight on the executor
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> notifyFromMessage(message));
        } else {
            Log.d("MyFirebaseMessaging", "Data Payload: " + message.getData());
            showDataNotification(message.getData());
        }
    }

    public void showNotification(String title, String body) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "micro")
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.store)
                    .setAutoCancel(true)
                    .setContentText(body);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The body text is parsed as a URI, so tapping fires an ACTION_VIEW for whatever the
            // body holds.
            intent.setData(Uri.parse(body));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE is only passed from API 23 (M) on; older versions get
            // FLAG_UPDATE_CURRENT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentIntent(pendingIntent);

            // On API 33+ without POST_NOTIFICATIONS the built notification is dropped silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The fixed id 0 means each new notification replaces the one still showing.
            NotificationManagerCompat.from(MyFirebaseMessagingService.this).notify(0, builder.build());
        } catch (Exception ex) {
            // Any failure is only printed, so the message is lost.
            ex.printStackTrace();
        }
    }

    /**
     * Expects the keys "title", "body" and "data", where "data" is a URI handed to SplashActivity
     * both as intent data and as an extra. A missing key gives null; without "data" the intent
     * carries no URI.
     */
    public void showDataNotification(Map<String, String> data) {
        // A null map returns before any notification work.
        if (data == null) return;

        try {
            String title = data.get("title");
            String body = data.get("body");
            String url = data.get("data");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "micro")
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.store)
                    .setAutoCancel(true)
                    .setContentText(body);

            // Explicit intent to SplashActivity, with the same values repeated as extras.
            Intent intent = new Intent(this, SplashActivity.class);
            if (url != null) intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("title", title);
            intent.putExtra("body", body);
            intent.putExtra("data", url);

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0 for every tap intent; when a matching PendingIntent already
                // exists, FLAG_UPDATE_CURRENT replaces its extras with these.
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            builder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            NotificationManagerCompat.from(MyFirebaseMessagingService.this).notify(0, builder.build());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any message callback, which queues work on it.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but lets ones already queued finish.
        executor.shutdown();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every message so the "micro" channel exists on API 26+ before anything is
            // posted to it.
            NotificationChannel channel = new NotificationChannel("micro", "micro", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // Hands work off so onMessageReceived returns without building notifications itself.
        executor.execute(() -> processMessage(message));
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is only logged here.
        Log.d("MyFirebaseMessaging", "onNewToken: " + token);
    }
}
