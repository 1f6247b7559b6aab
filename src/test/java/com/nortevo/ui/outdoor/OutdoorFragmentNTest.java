/*
 * Tests the outdoor weather screen in MainActivity, and the older OutdoorFragment it can still
 * host, against a local WeatherServer reached through the static ApiConfig.baseUrl. Helpers build
 * the activity, click, read text inside the nav host, deliver permission results and feed location
 * fixes through the shadow LocationManager. They also poll the looper while network answers
 * arrive. setUp enables the network provider and zeroes the interstitial click count. tearDown
 * stops the server and restores the base URL, because both are shared with other test classes.
 * Expected readings are computed from the server's own JSON where possible.
 */
package com.nortevo.ui.outdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortevo.activities.MainActivity;
import com.nortevo.activities.SearchCityActivity;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.compass.CompassActivity;
import com.nortevo.days_forecast.SevenDayActivity;
import com.nortevo.models.CityInfo;
import com.nortevo.models.Parameters;
import com.nortevo.services.ApiConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.InterstitialAdManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import storage.ObjectStore;
import weatherapi.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class OutdoorFragmentNTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Captured at construction, before setUp changes it.
     */
    private final String apiBase = ApiConfig.baseUrl;
    private WeatherServer server;
    private Application app;
    private LocationManager locations;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new WeatherServer(0, null);
        server.start();
        ApiConfig.baseUrl = server.baseUrl();
        // Every test starts from the same interstitial click count, so clicks in one test do not
        // carry into the next.
        InterstitialAdManager.INSTANCE.setClickCount(0);
        app = RuntimeEnvironment.getApplication();
        locations = app.getSystemService(LocationManager.class);
        // With the network provider on, a fix from simulateLocation reaches the registered
        // listeners.
        shadowOf(locations).setProviderEnabled("network", true);
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.baseUrl = apiBase;
    }

    private void open() {
        // Each call builds a fresh activity; the caching test calls it twice so the second screen
        // sees what the first stored.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        // Searching from the nav host confines lookups to the current screen's views.
        return text(activity.findViewById(R.id.nav_host_fragment), id);
    }

    /** Runs the main looper until done (network answers come on Volley's threads), at most 5 s. */
    private void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 s; it never fails by itself, so the caller's
        // assertion reports a timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private String await(int id) throws InterruptedException {
        // Empty text means the view has not been filled yet.
        until(() -> !text(id).isEmpty());
        return text(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only coordinates are stored; the city name shown comes from the server's answer.
     */
    private void storeCity(double lat, double lon) {
        CityInfo city = new CityInfo();
        city.setLat("" + lat);
        city.setLng("" + lon);
        new ObjectStore(app).putObject(city, "city-info");
    }

    private void fix(double lat, double lon) {
        Location location = new Location("network");
        location.setLatitude(lat);
        location.setLongitude(lon);
        shadowOf(locations).simulateLocation(location);
    }

    private void permissionResult(int grant) {
        // Request code 2 with grant 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), as the
        // activity would get from the system.
        activity.onRequestPermissionsResult(2, new String[]{FINE}, new int[]{grant});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLocationFixShowsTheNearestCitysWeather() throws Exception {
        open();
        // Opening without the permission asks for fine location.
        assertEquals(FINE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granted in the shadow first so the screen finds the permission when it reacts to the
        // result.
        shadowOf(app).grantPermissions(FINE);
        permissionResult(0);
        fix(48.87, 2.33);
        assertEquals("Paris, FR", await(R.id.locationTV));
        JsonObject served = JsonParser.parseReader(new InputStreamReader(
                new URL(server.baseUrl() + "/data/2.5/weather?lat=48.87&lon=2.33&appid=k").openStream())).getAsJsonObject();
        JsonObject main = served.getAsJsonObject("main");
        JsonObject wind = served.getAsJsonObject("wind");
        // The screen shows Celsius to one decimal, so 0.06 covers rounding: 288.27 K is 15.12 and
        // shows 15.1.
        assertEquals(main.get("temp").getAsDouble() - 273.15, Double.parseDouble(text(R.id.txtTemperature)), 0.06);
        assertEquals(main.get("humidity").getAsInt() + " %", text(R.id.txtHumidity));
        assertEquals(main.get("pressure").getAsInt() + " hPa", text(R.id.tv_current_pressure));
        // Wind is in mph by default: the served speed times this factor, to one decimal.
        assertEquals(String.format("%.1f mph", wind.get("speed").getAsDouble() * 2.236936292054402), text(R.id.txv_fragment_today__wind));
        assertEquals("6.2 mi", text(R.id.tv_visibility));
        // The text shown is the served main condition, not the longer description.
        assertEquals(served.getAsJsonArray("weather").get(0).getAsJsonObject().get("main").getAsString(), text(R.id.weatherDesTV));
    }

    @Test
    public void unitButtonsConvertAndPersistTheUnit_settingsPickTheOtherUnits() throws Exception {
        // These false flags select inHg, km/h and km, and 12-hour times, as the asserts below
        // check.
        app.getSharedPreferences("com.tr.mobital.thermometerprefs", 0).edit()
                .putBoolean("isHpa", false).putBoolean("isMiles", false).putBoolean("is24Hour", false).commit();
        storeCity(35.68, 139.76);
        open();
        assertEquals("Tokyo, JP", await(R.id.locationTV));
        assertTrue(text(R.id.tv_current_pressure).matches("\\d\\d\\.\\d inHg"));
        assertTrue(text(R.id.txv_fragment_today__wind).matches("\\d+\\.\\d km/h"));
        assertEquals("10.0 km", text(R.id.tv_visibility));
        // A 12-hour sunrise uses a dot between hours and minutes and an AM or PM suffix.
        assertTrue(text(R.id.tv_current_sunrise).matches("\\d\\d\\.\\d\\d [AP]M"));
        float celsius = Float.parseFloat(text(R.id.txtTemperature));
        click(R.id.btn_frn);
        assertEquals("°F", text(R.id.txtParam));
        // F = C × 1.8 + 32; Celsius rounding of up to 0.05 gives 0.09 in °F, plus 0.05 of °F
        // rounding gives 0.14, within 0.15.
        assertEquals(celsius * 1.8 + 32, Float.parseFloat(text(R.id.txtTemperature)), 0.15);
        click(R.id.btn_klvn);
        assertEquals("K", text(R.id.txtParam));
        // 0.05 of Celsius rounding plus 0.05 of Kelvin rounding stays within 0.1.
        assertEquals(celsius + 273.15, Float.parseFloat(text(R.id.txtTemperature)), 0.1);
        // Kelvin is saved as index 2 in the activity's own preferences.
        assertEquals(2, activity.getPreferences(0).getInt(app.getString(R.string.param_default_temperature_type), 0));
        // Clicking the reading after Kelvin brings back °C.
        click(R.id.txtTemperature);
        assertEquals("°C", text(R.id.txtParam));
    }

    @Test
    public void aReadingUnder40MinutesOldIsReshownWithoutARequest_refreshFetchesAgain() throws Exception {
        storeCity(48.86, 2.32);
        open();
        String temperature = await(R.id.txtTemperature);
        // A request to port 1 fails, so the second open can only show the reading stored by the
        // first.
        ApiConfig.baseUrl = "http://127.0.0.1:1";
        open();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Paris, FR", text(R.id.locationTV));
        assertEquals(temperature, text(R.id.txtTemperature));
        // Refresh asks again despite the stored reading, and the failure shows the request error.
        click(R.id.refreshBtn);
        assertEquals(app.getString(R.string.alert_request_error), await(R.id.txtErrorMessage));
        ApiConfig.baseUrl = server.baseUrl();
        // Tapping the alert retries against the working server, and the alert hides when the
        // answer arrives.
        click(R.id.txtErrorMessage);
        until(() -> activity.findViewById(R.id.txtErrorMessage).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.txtErrorMessage).getVisibility());
    }

    @Test
    public void noNetworkAndABadResponseShowTheirAlerts() throws Exception {
        storeCity(48.86, 2.32);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the network alert shows at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        assertEquals(app.getString(R.string.alert_network_failed), text(R.id.txtErrorMessage));
        shadowOf(cm).setActiveNetworkInfo(network);
        // Answers every path with 200 and the two-byte body "{}", which lacks every weather field
        // and must give the response error.
        HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bad.createContext("/", x -> {
            x.sendResponseHeaders(200, 2);
            x.getResponseBody().write("{}".getBytes());
            x.close();
        });
        bad.start();
        ApiConfig.baseUrl = "http://127.0.0.1:" + bad.getAddress().getPort();
        open();
        String error = await(R.id.txtErrorMessage);
        bad.stop(0);
        assertEquals(app.getString(R.string.alert_response_error), error);
    }

    @Test
    public void bothProvidersOffAskForTheLocationSettings() {
        shadowOf(app).grantPermissions(FINE);
        // With both providers off the screen shows the enable alert and asks for a
        // location-settings resolution through an IntentSender.
        shadowOf(locations).setProviderEnabled("gps", false);
        shadowOf(locations).setProviderEnabled("network", false);
        open();
        assertEquals(app.getString(R.string.alert_gps_enable), text(R.id.txtErrorMessage));
        assertNotNull(shadowOf(activity).getLastIntentSenderRequest());
        click(R.id.txtErrorMessage);
        // Tapping the alert opens the location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aRefusedPermissionShowsItsAlertAndDialog_withSettingsOnceRefusedForGood() {
        open();
        // Denied with no rationale due: the dialog hides OK, and Settings opens this app's details
        // page.
        permissionResult(-1);
        assertEquals(app.getString(R.string.alert_gps_permission), text(R.id.txtErrorMessage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ok).getVisibility());
        dialog.findViewById(R.id.settings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Once a rationale is due, tapping the alert requests again, and a second denial gives a
        // dialog with only OK, which requests once more.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        Object request = shadowOf(activity).getLastRequestedPermission();
        click(R.id.txtErrorMessage);
        // The assignment inside the call keeps the newer request for the next comparison.
        assertNotSame(request, request = shadowOf(activity).getLastRequestedPermission());
        permissionResult(-1);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.settings).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void theLinksOpenTheForecastTheCitySearchAndTheCompass() throws Exception {
        open();
        click(R.id.sevenDayBtn);
        // With no location yet, the seven-day link only shows a toast.
        assertEquals(app.getString(R.string.location_not_found), ShadowToast.getTextOfLatestToast());
        click(R.id.locBtn);
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        Intent picked = new Intent().putExtra("newLoc", true).putExtra("cityName", "Tokyo")
                .putExtra("lat", 35.68).putExtra("lon", 139.76);
        // Returns the search with result code 88 and extras naming the picked city, which the
        // screen then loads.
        shadowOf(activity).receiveResult(search, 88, picked);
        assertEquals("Tokyo, JP", await(R.id.locationTV));

        click(R.id.sevenDayBtn);
        Intent forecast = shadowOf(activity).getNextStartedActivity();
        assertEquals(SevenDayActivity.class.getName(), forecast.getComponent().getClassName());
        assertEquals("Tokyo", forecast.getStringExtra("cityName"));
        // The forecast gets the city name and the current unit.
        assertEquals("°C", forecast.getStringExtra("degreeType"));
        click(R.id.windDirectionLayout);
        Intent compass = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompassActivity.class.getName(), compass.getComponent().getClassName());
        assertEquals(text(R.id.tv_direction), compass.getIntExtra("direction", -1) + "°");
        // The compass gets the shown wind direction in degrees and the static
        // Parameters.windSpeed.
        assertEquals(Parameters.windSpeed, compass.getDoubleExtra("speed", -1), 0);
    }

    @Test
    public void theOlderScreenFetchesAndShowsTheWeatherThroughItsOwnCode() throws Exception {
        // The older screen uses coarse location; the fix is fed before opening so it is already
        // the last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        fix(51.5, -0.12);
        open();
        OutdoorFragment old = new OutdoorFragment();
        // Added over the whole content view, beside the nav host's fragment.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, old, "old").commit();
        until(() -> text(old.getView(), R.id.locationTV).equals("London, GB"));
        assertEquals("London, GB", text(old.getView(), R.id.locationTV));
        // One decimal, possibly negative, with °F as the default unit.
        assertTrue(text(old.getView(), R.id.textView).matches("-?\\d+\\.\\d"));
        assertEquals("°F", text(old.getView(), R.id.tempUnitTV));
    }

    /**
     * Adds an older screen under the given tag, so a second one can be opened beside the first.
     */
    private OutdoorFragment openOlderScreen(String tag) {
        OutdoorFragment old = new OutdoorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, old, tag).commit();
        ShadowLooper.idleMainLooper();
        return old;
    }

    private void click(OutdoorFragment old, int id) {
        old.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theOlderScreenKeepsTheUnitTheUserChose() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("com.tr.mobital.thermometerprefs", 0);
        prefs.edit().putString("UNIT_TYPE", "F").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        fix(51.5, -0.12);
        open();
        OutdoorFragment old = openOlderScreen("old");
        // Waiting for London ensures the fetch is done before the unit is checked.
        until(() -> text(old.getView(), R.id.locationTV).equals("London, GB"));
        assertEquals("°F", text(old.getView(), R.id.tempUnitTV));
        // F read back shows the fetch kept the chosen unit.
        assertEquals("F", prefs.getString("UNIT_TYPE", null));

        // Offline: the saved values are in °F; °C converts them on screen, °F shows them again.
        OutdoorFragment.isWeatherDataFreshForCurrentLoc = false;
        click(old, R.id.txv_fragment_today__C_unit);
        assertEquals("°C", text(old.getView(), R.id.tempUnitTV));
        assertEquals("C", prefs.getString("UNIT_TYPE", null));
        click(old, R.id.txv_fragment_today__F_unit);
        assertEquals("°F", text(old.getView(), R.id.tempUnitTV));
        assertEquals("F", prefs.getString("UNIT_TYPE", null));

        // Offline with values saved in °C (no permission, so no fetch): °C shows them and is the
        // unit kept.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A saved reading of 20.0 in °C is all the second screen has, since it cannot fetch.
        prefs.edit().putString("tempOutside", "20.0").putString("feelsLike", "19.0").putString("tempUnit", "°C").commit();
        OutdoorFragment other = openOlderScreen("other");
        click(other, R.id.txv_fragment_today__C_unit);
        // Choosing °C on values already in °C shows them unchanged.
        assertEquals("20.0", text(other.getView(), R.id.textView));
        assertEquals("C", prefs.getString("UNIT_TYPE", null));
    }

    @Test
    public void theOlderScreenStopsListeningForAFixWhenItCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        open();
        OutdoorFragment old = openOlderScreen("old");
        // The fragment itself is the listener; removing it must unregister it, or fixes would
        // still reach it.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(old));
        activity.getSupportFragmentManager().beginTransaction().remove(old).commit();
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(old));
    }

    /** A device whose location service has no GPS provider: asking it for updates throws, as Android does. */
    @Implements(LocationManager.class)
    public static class ShadowLocationManagerWithoutGps extends ShadowLocationManager {
        @Implementation
        @Override
        protected void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
            // Only "gps" throws; every other provider goes on to the normal shadow.
            if (provider.equals("gps")) throw new IllegalArgumentException("provider \"gps\" does not exist");
            super.requestLocationUpdates(provider, minTime, minDistance, listener);
        }
    }

    @Test
    @Config(shadows = ShadowLocationManagerWithoutGps.class)
    public void aDeviceWithoutGpsEndsTheLoadingWithAnError() {
        // With fine location granted, opening asks GPS for updates, hits the throw, and must end
        // with the request error shown and wangAvi gone.
        shadowOf(app).grantPermissions(FINE);
        open();
        assertEquals(app.getString(R.string.alert_request_error), text(R.id.txtErrorMessage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtErrorMessage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wangAvi).getVisibility());
    }
}
