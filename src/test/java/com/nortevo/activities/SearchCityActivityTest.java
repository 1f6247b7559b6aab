/*
 * Drives SearchCityActivity under Robolectric against a local WeatherServer. Each test starts a
 * server, points ApiConfig at it and builds the activity, then types a city or feeds a location
 * fix. It then checks the list, the snackbars, the dialogs and the result handed back. Static
 * state is cleared before the activity is built. Work that finishes on other threads is observed
 * by polling, with the main looper idled between polls. Snackbar text is read through
 * SnackbarHelper.snackbarRef, so that reference must be null before any case that expects a new
 * snackbar.
 */
package com.nortevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.services.ApiConfig;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import app.ui.SnackbarHelper;
import network.RetrofitProvider;
import weatherapi.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {
    /**
     * Set by open and stopped in tearDown; a test that calls open again replaces it, so the
     * earlier server has to be stopped by hand first.
     */
    private WeatherServer server;

    /**
     * The key is handed to the server and the path is appended to its base URL; these two
     * arguments are how each test steers the server's reply.
     */
    private SearchCityActivity open(String key, String path) throws Exception {
        server = new WeatherServer(0, key);
        server.start();
        ApiConfig.baseUrl = server.baseUrl() + path;
        // The static client and snackbar reference outlive a single test, so both are cleared
        // before the activity is built.
        RetrofitProvider.geoRetrofit = null;
        SnackbarHelper.snackbarRef = null;
        return Robolectric.buildActivity(SearchCityActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        RetrofitProvider.geoRetrofit = null;
    }

    /**
     * Polls up to 250 times, 20 ms apart, which is about 5 seconds. Each round idles the main
     * looper so callbacks posted from network threads run. The final assert fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Setting the text alone does nothing; the search runs only when the IME search action is sent
     * to the field.
     */
    private static void search(SearchCityActivity activity, String name) {
        activity.searchPhrase.setText(name);
        activity.searchPhrase.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Waits for a snackbar, then returns its message text at index 0 and its action label at index
     * 1; calling it twice reads the same snackbar.
     */
    private static String[] snackbar() throws InterruptedException {
        await(() -> SnackbarHelper.snackbarRef != null);
        SnackbarContentLayout bar = (SnackbarContentLayout) ((BaseTransientBottomBar) SnackbarHelper.snackbarRef.get()).view.getChildAt(0);
        return new String[]{bar.getMessageView().getText().toString(), bar.getActionView().getText().toString()};
    }

    @Test
    public void aTappedMatchReturnsItsCoordinates() throws Exception {
        SearchCityActivity activity = open(null, "");
        search(activity, "Paris");
        // The server answers "Paris" with one match, so the list is awaited until exactly one row
        // is laid out.
        await(() -> activity.cityListView.getChildCount() == 1);
        View row = activity.cityListView.getChildAt(0);
        assertEquals("Ile-de-France, FR", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        // Tapping a row sets result code 88, puts that match's coordinates, name and a newLoc flag
        // into the result, and finishes; doubles are compared within 1e-6.
        row.performClick();
        assertEquals(88, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(48.8589, result.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(2.32, result.getDoubleExtra("lon", 0), 1e-6);
        assertEquals("Paris", result.getStringExtra("cityName"));
        assertTrue(result.getBooleanExtra("newLoc", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachErrorShowsItsSnackbar() throws Exception {
        // The "/moved" path makes the lookup fail in a way the activity reports as no city found.
        SearchCityActivity activity = open(null, "/moved");
        search(activity, "Paris");
        assertEquals(activity.getString(R.string.no_city_found_message), snackbar()[0]);
        server.stop();

        // The second server is given a key the app does not send, so the reply is the invalid-key
        // snackbar, whose action is the close label.
        activity = open("right-key", "");
        search(activity, "Paris");
        assertEquals(activity.getString(R.string.invalid_api_key_message), snackbar()[0]);
        assertEquals(activity.getString(R.string.info_close), snackbar()[1]);
        // Stopping this server leaves the same activity pointed at a closed port, so the next
        // search fails at the network and offers a retry.
        server.stop();

        // The invalid-key snackbar is still referenced; clearing the reference makes snackbar()
        // wait for the failure's own snackbar.
        SnackbarHelper.snackbarRef = null;
        search(activity, "Paris");
        String[] failed = snackbar();
        assertEquals(activity.getString(R.string.alert_network_failed), failed[0]);
        assertEquals(activity.getString(R.string.retry_label), failed[1]);

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLocationFixShowsTheGeocodedCityAndShowWeatherReturnsIt() throws Exception {
        SearchCityActivity activity = open(null, "");
        // Permission, an enabled GPS provider and a canned geocoder address must all be in place
        // before the button is clicked, or the activity never reaches the geocoding step.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.US);
        address.setLocality("Hanoi");
        address.setAdminArea("Hanoi");
        address.setCountryName("Vietnam");
        address.setPostalCode("100000");
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));

        // The click registers for location updates; idling the looper lets that happen before the
        // simulated fix is delivered.
        activity.locationButtonFrame.performClick();
        ShadowLooper.idleMainLooper();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.0285);
        fix.setLongitude(105.8542);
        fix.setAccuracy(12.345f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        await(() -> activity.showWeatherFrame.getVisibility() == View.VISIBLE);

        // Only the tail is checked because the text starts with a label. 12.345f is stored as
        // slightly above 12.345, so two-decimal formatting gives 12.35.
        assertTrue(activity.accuracyText.getText().toString().endsWith(" 12.35 m"));
        assertEquals("Hanoi", activity.cityText.getText().toString());
        // The second line is built as the admin area followed by the country in parentheses.
        // Coordinates are printed with six decimals, so 21.0285 becomes 21.028500.
        assertEquals("Hanoi (Vietnam)", activity.stateCountryText.getText().toString());
        assertEquals("100000", activity.pinCodeText.getText().toString());
        assertEquals("(21.028500, 105.854200)", activity.latLongText.getText().toString());
        activity.showWeatherFrame.performClick();
        assertEquals(88, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Hanoi", result.getStringExtra("cityName"));
        assertEquals(21.0285, result.getDoubleExtra("lat", 0), 1e-6);
    }

    @Test
    public void aRefusedPermissionOffersTheRequestAgainOrTheSettings() throws Exception {
        SearchCityActivity activity = open(null, "");
        // Without a granted permission, the click only requests ACCESS_FINE_LOCATION.
        activity.locationButtonFrame.performClick();
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With the rationale flag set, a denial (-1 is PERMISSION_DENIED) shows a dialog. Its ok
        // button dismisses it and asks again with the same request code, 3.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(fine[0], true);
        activity.onRequestPermissionsResult(3, fine, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);

        // With the rationale flag cleared after a denial, asking again would not bring up the
        // system prompt. The dialog therefore hides ok, and its settings button opens this app's
        // details screen.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(fine[0], false);
        activity.onRequestPermissionsResult(3, fine, new int[]{-1});
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ok).getVisibility());
        dialog.findViewById(R.id.settings).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
