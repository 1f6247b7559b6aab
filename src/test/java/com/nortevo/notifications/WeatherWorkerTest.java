/*
 * Drives the weather notification worker end to end under Robolectric. Each test stores a city or
 * a cached forecast in ObjectStore, schedules the work through SettingFragment, backdates
 * notify_time and replays the recorded work. It then checks the request's result and the
 * notification with id 101. setUp points the static ApiConfig.baseUrl at a local WeatherServer,
 * and tearDown must stop it and restore the saved base, or other test classes would call a dead
 * server. Expected temperatures come from that server's own JSON, so the tests do not depend on
 * its data.
 */
package com.nortevo.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.PeriodicWorkRequest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nortevo.activities.MainActivity;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.CityInfo;
import com.nortevo.models.fivedayweather.WeatherData;
import com.nortevo.services.ApiConfig;
import com.nortevo.ui.setting.SettingFragment;

import java.io.InputStreamReader;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import e3.WorkManagerImpl;
import storage.ObjectStore;
import weatherapi.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherWorkerTest {
    private static final String TOKYO_LAT = "35.68", TOKYO_LON = "139.76";
    /**
     * Captured when the test instance is built, before setUp redirects the URL, so tearDown can
     * put back the value other tests expect.
     */
    private final String defaultBase = ApiConfig.baseUrl;
    private Application app;
    private SharedPreferences prefs;
    private NotificationManager manager;
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The worker reads the unit and notify_time from this file, so the tests write their
        // settings here.
        prefs = app.getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
        manager = app.getSystemService(NotificationManager.class);
        // Granted for every test; only the cached-forecast test denies it and grants it again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        server = new WeatherServer(0, null);
        server.start();
        ApiConfig.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.baseUrl = defaultBase;
    }

    /**
     * Saved under the "city-info" key the worker reads; coordinates stay strings as CityInfo holds
     * them.
     */
    private void storeCity(String name, String lat, String lon) {
        CityInfo city = new CityInfo();
        city.setName(name);
        city.setLat(lat);
        city.setLng(lon);
        new ObjectStore(app).put(city, "city-info");
    }

    /** Schedules the work as Settings does; the stand-in runs it at once. */
    private PeriodicWorkRequest schedule() {
        // The fragment is never attached, so its preferences field is set by hand before
        // scheduling.
        SettingFragment settings = new SettingFragment();
        settings.preferences = prefs;
        settings.scheduleWeatherNotification(app);
        // The first request recorded under the unique work name; its result field holds the
        // outcome of its latest run.
        return WorkManagerImpl.getInstance(app).work.get("WeatherNotification").requests.get(0);
    }

    private void aMinuteLater() {
        // Moves notify_time 61 s into the past so the next replayed run counts as more than a
        // minute after the last one, which is when a run posts.
        prefs.edit().putLong("notify_time", System.currentTimeMillis() - 61_000).apply();
    }

    private Notification posted() {
        // The worker posts with a null tag and id 101; null here means nothing was posted.
        return shadowOf(manager).getNotification(null, 101);
    }

    private String text(Notification n, int id) {
        // The notification uses custom RemoteViews, so its text is read by inflating contentView
        // into a throwaway parent.
        View view = n.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first forecast entry the server gives for these coordinates, as the notification shows it in °C. */
    private String servedCelsius(String lat, String lon) throws Exception {
        JsonObject forecast;
        // Asks the server the same way the worker does, with a dummy appid, so the expectation
        // follows whatever forecast it serves.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl()
                + "/data/2.5/forecast?lat=" + lat + "&lon=" + lon + "&appid=k").openStream())) {
            forecast = new Gson().fromJson(in, JsonObject.class);
        }
        double kelvin = forecast.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("main").get("temp").getAsDouble();
        // The cast truncates toward zero: 288.9 K gives 15.75 and "15°C".
        return (int) (kelvin - 273.15) + "°C";
    }

    @Test
    public void scheduledWorkPostsTheStoredCitysForecastFromTheServer() throws Exception {
        storeCity("Tokyo", TOKYO_LAT, TOKYO_LON);
        PeriodicWorkRequest request = schedule();
        // The first run comes within a minute of scheduling: it fetches and stores, but posts nothing.
        assertEquals("Success", request.result.toString());
        assertNull(posted());

        // Only after backdating does a rerun of the recorded work post.
        aMinuteLater();
        WorkManagerImpl.runRecordedWork();
        Notification n = posted();
        assertEquals("weather_channel", n.getChannelId());
        // The notification must be ongoing, so it cannot be swiped away.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Tokyo", text(n, R.id.cityTv));
        JsonObject forecast;
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl()
                + "/data/2.5/forecast?lat=" + TOKYO_LAT + "&lon=" + TOKYO_LON + "&appid=k").openStream())) {
            forecast = new Gson().fromJson(in, JsonObject.class);
        }
        // The served city confirms the expected temperature comes from the coordinates the worker
        // asked for.
        assertEquals("Tokyo", forecast.getAsJsonObject("city").get("name").getAsString());
        double kelvin = forecast.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("main").get("temp").getAsDouble();
        assertEquals((int) (kelvin - 273.15) + "°C", text(n, R.id.tempTv));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void failsAndPostsNothingWithoutACityOrWithoutNetworkAndCache() {
        // No city is stored yet, so the very first run fails.
        PeriodicWorkRequest request = schedule();
        assertEquals("Failure", request.result.toString());

        storeCity("Tokyo", TOKYO_LAT, TOKYO_LON);
        // With no active network and nothing cached, the rerun also fails and posts nothing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        aMinuteLater();
        WorkManagerImpl.runRecordedWork();
        assertEquals("Failure", request.result.toString());
        assertNull(posted());
    }

    @Test
    public void storedForecastGivesTheEntryNearestNowInTheStoredUnitButNothingWithoutThePermission() {
        storeCity("Paris", "48.86", "2.32");
        long now = System.currentTimeMillis() / 1000;
        String entry = "{\"dt\":%d,\"main\":{\"temp\":%s},\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}]}";
        // Entries 2 h ago at 283.15 K, 50 min ahead at 293.65 K and 2.5 h ahead at 303.15 K; the
        // one 50 min ahead is nearest to now.
        new ObjectStore(app).put(new Gson().fromJson("{\"list\":["
                + String.format(entry, now - 7200, "283.15") + ","
                + String.format(entry, now + 3000, "293.65") + ","
                + String.format(entry, now + 9000, "303.15") + "]}", WeatherData.class), "last-stored-multiple-days");
        // A fresh last-stored time keeps the cache from counting as stale, and with the server
        // stopped only the cache can feed the run.
        new ObjectStore(app).put(System.currentTimeMillis(), "last-stored");
        prefs.edit().putString("UNIT_TYPE", "F").apply();
        server.stop();
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PeriodicWorkRequest request = schedule();
        aMinuteLater();
        WorkManagerImpl.runRecordedWork();
        // Without the permission the run still reports Success but posts nothing.
        assertEquals("Success", request.result.toString());
        assertNull(posted());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        WorkManagerImpl.runRecordedWork();
        // 293.65 K is 20.5 °C, or 68.9 °F, shown as "68°F" in the stored unit F.
        assertEquals("68°F", text(posted(), R.id.tempTv));
        assertEquals(app.getString(R.string.weather_rain), text(posted(), R.id.conditionTv));
    }

    @Test
    public void aForecastStoredDaysAgoIsFetchedAgain() throws Exception {
        storeCity("Paris", "48.86", "2.32");
        long now = System.currentTimeMillis() / 1000;
        // 203.15 K is -70 °C, a value only the cache holds, so matching the server proves the
        // stale forecast was fetched again.
        new ObjectStore(app).put(new Gson().fromJson("{\"list\":[{\"dt\":" + now + ",\"main\":{\"temp\":203.15},"
                + "\"weather\":[{\"id\":800,\"main\":\"Clear\",\"description\":\"clear sky\",\"icon\":\"01d\"}]}]}",
                WeatherData.class), "last-stored-multiple-days");
        // Three days old.
        new ObjectStore(app).put(System.currentTimeMillis() - 3 * 24 * 3600_000L, "last-stored");
        schedule();
        aMinuteLater();
        WorkManagerImpl.runRecordedWork();
        assertEquals(servedCelsius("48.86", "2.32"), text(posted(), R.id.tempTv));
    }
}
