/*
 * Robolectric tests for the push service. Each test feeds a RemoteMessage to onMessageReceived,
 * waits for the posted notification, and checks its channel, its texts and the intent a tap would
 * fire. Data messages must open the splash screen carrying their fields, while a message with only
 * a title and a link must open the link directly.
 */
package com.nortevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.nortevo.activities.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private Application app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granting this up front keeps the notification permission from blocking the post on newer
        // API levels.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** Receives the message as the host does and waits (at most 5 s) for its notification, id 0. */
    private Notification receive(RemoteMessage message) throws InterruptedException {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Clearing first keeps a notification left from an earlier step from satisfying the wait.
        manager.cancelAll();
        service.onMessageReceived(message);
        // Polls up to 250 times at 20 ms, about 5 s in all, idling the main looper each round so
        // work the service posted there can run.
        for (int i = 0; i < 250 && shadowOf(manager).getNotification(0) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void dataMessagePostsANotificationThatOpensTheSplashWithItsExtras() throws Exception {
        // A token update comes first, so the later message must still post normally.
        service.onNewToken("token-1");
        Map<String, String> data = new HashMap<>();
        data.put("title", "Storm ahead");
        data.put("body", "Take an umbrella");
        data.put("data", "https://example.com/storm");
        Notification n = receive(new RemoteMessage(data, null, null));

        assertEquals("micro", n.getChannelId());
        assertEquals("Storm ahead", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Take an umbrella", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent inside the PendingIntent, so these assertions check
        // what a tap would launch.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://example.com/storm", tap.getDataString());
        assertEquals("Storm ahead", tap.getStringExtra("title"));
        assertEquals("Take an umbrella", tap.getStringExtra("body"));
        assertEquals("https://example.com/storm", tap.getStringExtra("data"));
    }

    @Test
    public void notificationOnlyMessageOpensItsLink() throws Exception {
        // The message has empty data plus a title and a link, so the tap must be a plain VIEW of
        // that link rather than the splash.
        Notification n = receive(new RemoteMessage(new HashMap<>(), "Sale", "https://example.com/sale"));
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.com/sale", tap.getDataString());
    }
}
