/*
 * Exercises SevenDayActivity against a local WeatherServer, with the city read from ObjectStore
 * under "city-info". After a fetch, the activity caches the forecast, the city name and a
 * timestamp under other store keys. The tests read those keys to learn when a fetch finished, and
 * write them to force the cache stale. A request is made only when the cache is over an hour old
 * or belongs to another city. Failures show snackbars whose actions close or retry.
 */
package com.nortevo.days_forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.CityInfo;
import com.nortevo.models.fivedayweather.WeatherData;
import com.nortevo.services.ApiConfig;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import app.ui.SnackbarHelper;
import storage.ObjectStore;
import util.RetrofitClient;
import weatherapi.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class SevenDayActivityTest {
    private WeatherServer server;
    /**
     * This is the same store the activity uses, so values written here are what it reads, and what
     * it writes can be checked here.
     */
    private final ObjectStore storage = new ObjectStore(RuntimeEnvironment.getApplication());

    /**
     * The first start uses port 0, and a test can read the bound port back from baseUrl to restart
     * on the same address. The static client and snackbar reference are cleared so nothing from an
     * earlier test is reused.
     */
    private void serve(int port, String key) throws Exception {
        server = new WeatherServer(port, key);
        server.start();
        ApiConfig.baseUrl = server.baseUrl();
        RetrofitClient.retrofit = null;
        SnackbarHelper.snackbarRef = null;
    }

    /**
     * Coordinates are stored as strings, which is how CityInfo takes them.
     */
    private void storeCity(String name, String lat, String lon) {
        CityInfo city = new CityInfo();
        city.setName(name);
        city.setLat(lat);
        city.setLng(lon);
        storage.putObject(city, "city-info");
    }

    private static SevenDayActivity open(String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SevenDayActivity.class)
                .putExtra("cityName", city).putExtra("degreeType", "°C");
        return Robolectric.buildActivity(SevenDayActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        RetrofitClient.retrofit = null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static SnackbarContentLayout snackbar() throws InterruptedException {
        await(() -> SnackbarHelper.snackbarRef != null);
        return (SnackbarContentLayout) ((BaseTransientBottomBar) SnackbarHelper.snackbarRef.get()).view.getChildAt(0);
    }

    /**
     * Hourly rows are LinearLayouts whose first child is the time label.
     */
    private static String label(View row) {
        return ((TextView) ((LinearLayout) row).getChildAt(0)).getText().toString();
    }

    @Test
    public void aStoredCityShowsTheServersForecast() throws Exception {
        serve(0, null);
        storeCity("Moscow", "55.7504", "37.6175");
        // Selects 12-hour format, so hourly labels read like 03:00 PM.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE)
                .edit().putBoolean("is24Hour", false).commit();
        SevenDayActivity activity = open("Moscow");
        await(() -> activity.recyclerView.getChildCount() > 0);

        WeatherData stored = storage.getObject("last-stored-multiple-days", WeatherData.class, null);
        // There is one hourly row per entry in the cached forecast list, and the daily list must
        // show at least five days.
        assertEquals(stored.getList().size(), activity.recyclerViewHourly.getChildCount());
        assertTrue(activity.recyclerView.getChildCount() >= 5);
        // Moscow is the only city of the server's data below freezing.
        int celsius = Integer.parseInt(activity.tempView.getText().toString().replace(" °C", ""));
        // The server's temperature is in Kelvin and the view shows it truncated by the int cast,
        // for example 272.0 K gives -1.15, shown as -1 °C.
        assertEquals((int) (stored.getList().get(0).getMain().getTemp() - 273.15), celsius);
        assertTrue(celsius <= 1);
        assertTrue(label(activity.recyclerViewHourly.getChildAt(0)).matches("\\d\\d:\\d\\d [AP]M"));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // The stored city name ties the cache to the city it was fetched for.
        assertEquals("Moscow", storage.getObject("last-stored-multiple-loc", String.class, ""));

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAnHourOldForecastOfTheSameCityIsShownWithoutARequest() throws Exception {
        serve(0, null);
        storeCity("Moscow", "55.7504", "37.6175");
        open("Moscow");
        // Waits for the first fetch to finish, signalled by the cached city name, then clears the
        // client.
        await(() -> storage.getObject("last-stored-multiple-loc", String.class, "").equals("Moscow"));
        RetrofitClient.retrofit = null;

        SevenDayActivity again = open("Moscow");
        // The second open fills the hourly list from the cache at once and never builds a client,
        // so retrofit stays null.
        assertTrue(again.recyclerViewHourly.getChildCount() > 0);
        assertNull(RetrofitClient.retrofit);
        // Backdating the timestamp by 61 minutes makes the cache stale. The third open therefore
        // fetches again and writes a timestamp within the last minute.
        storage.putObject(System.currentTimeMillis() - 61 * 60 * 1000L, "last-stored");
        open("Moscow");
        await(() -> storage.getObject("last-stored", Long.class, 0L) > System.currentTimeMillis() - 60_000);

        storeCity("Cairo", "30.0444", "31.2357");
        // A different city ignores the fresh cache, and Cairo's temperature from the server is at
        // least 20 °C.
        SevenDayActivity cairo = open("Cairo");
        await(() -> storage.getObject("last-stored-multiple-loc", String.class, "").equals("Cairo"));
        ShadowLooper.idleMainLooper();
        assertTrue(Integer.parseInt(cairo.tempView.getText().toString().replace(" °C", "")) >= 20);
    }

    @Test
    public void aWrongKeyShowsACloseAction() throws Exception {
        serve(0, "right-key");
        storeCity("Moscow", "55.7504", "37.6175");
        SevenDayActivity activity = open("Moscow");
        SnackbarContentLayout bar = snackbar();
        assertEquals(activity.getString(R.string.invalid_api_key_message), bar.getMessageView().getText().toString());
        assertEquals(activity.getString(R.string.info_close), bar.getActionView().getText().toString());
        bar.getActionView().performClick();
        ShadowLooper.idleMainLooper();
        // The close action dismisses the snackbar, which removes its layout from the parent it was
        // attached to, so the grandparent is null.
        assertNull(bar.getParent().getParent());
    }

    @Test
    public void aNetworkFailureOffersARetryThatFetchesAgain() throws Exception {
        serve(0, null);
        // Keeps the text after the last colon of baseUrl, which is the port. The server is then
        // stopped so the activity's first request fails to connect.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        storeCity("Moscow", "55.7504", "37.6175");
        SevenDayActivity activity = open("Moscow");
        SnackbarContentLayout bar = snackbar();
        assertEquals(activity.getString(R.string.alert_network_failed), bar.getMessageView().getText().toString());
        assertEquals(activity.getString(R.string.retry_label), bar.getActionView().getText().toString());

        // Restarting on the same port lets the retry reach the address the activity already holds;
        // tearDown stops this new server.
        server = new WeatherServer(port, null);
        server.start();
        bar.getActionView().performClick();
        await(() -> activity.recyclerView.getChildCount() > 0);
    }
}
