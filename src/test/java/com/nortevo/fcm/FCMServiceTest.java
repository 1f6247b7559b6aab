/*
 * Feeds data messages to FCMService and inspects what NotificationManager received. A message
 * carries title, desc and appLinkUrl, plus optional iconUrl and featureUrl images. The service
 * posts on FcmChannel with a tap intent that opens the store page for appLinkUrl. No notification
 * is posted when the content is empty or the linked package is already installed.
 */
package com.nortevo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private Application app;
    private FCMService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // POST_NOTIFICATIONS is granted before the service is created, so posting is not blocked
        // by the permission check.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.buildService(FCMService.class).create().get();
    }

    private static Map<String, String> promo(String title, String desc) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("desc", desc);
        // This is the package the message promotes; one test installs it to check that the
        // notification is suppressed.
        data.put("appLinkUrl", "com.example.promoted");
        return data;
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void dataMessageBecomesAStoreLinkNotificationWithItsImages() {
        service.onNewToken("token-1");
        Map<String, String> data = promo("New app", "Try it");
        // A file URI relative to the module root, so the images load from disk; the same image
        // serves as both the large icon and the big picture.
        String image = new File("src/main/res/drawable/sun.png").toURI().toString();
        data.put("iconUrl", image);
        data.put("featureUrl", image);
        service.onMessageReceived(new RemoteMessage(data, null, null));

        Notification n = posted().get(0);
        assertEquals("FcmChannel", n.getChannelId());
        assertEquals("New app", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it", n.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(n.getLargeIcon());
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The content intent is a VIEW intent on the store details page, with appLinkUrl as its id
        // parameter.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promoted", tap.getDataString());
    }

    @Test
    public void nothingIsPostedForAnEmptyMessageOrAnInstalledApp() {
        // A message with an empty title and no description posts nothing.
        service.onMessageReceived(new RemoteMessage(promo("", null), null, null));
        assertTrue(posted().isEmpty());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.promoted";
        // Once the promoted package is installed, even a complete message is dropped.
        shadowOf(app.getPackageManager()).installPackage(installed);
        service.onMessageReceived(new RemoteMessage(promo("New app", "Try it"), null, null));
        assertTrue(posted().isEmpty());
    }
}
