/*
 * Drives the settings screen of MainActivity under Robolectric and checks that each row's dialog
 * or control writes its SharedPreferences key and that a freshly opened screen shows the stored
 * state. Every test calls open(), which builds a new activity and switches the bottom navigation
 * to settings; tap() then clicks a row and returns the newest dialog. Static state that outlives
 * an activity (SubscriptionManager.instance, BillingConnection purchases, IndoorFragment.temp) is
 * reset around each test, so test order does not matter. The notification tests read scheduled
 * work from e3.WorkManagerImpl's work map and answer runtime permission requests by hand.
 */
package com.nortevo.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nortevo.activities.MainActivity;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.notifications.WeatherWorker;
import com.nortevo.ui.indoor.IndoorFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import billing.BillingConnection;
import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds UNIT_TYPE, CALIBRATION_VALUE, is24Hour and isNotification; the language code and
     * isNotRated are read from the separate "MyPrefs" file.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("com.tr.mobital.thermometerprefs", 0);
    private MainActivity activity;
    private View view;

    /**
     * Runs both before and after each test so no test sees another's purchases or subscription;
     * temp is put back to 50 because the calibration figures below start from that reading.
     */
    @Before
    @After
    public void reset() {
        SubscriptionManager.instance = null;
        BillingConnection.reset();
        IndoorFragment.temp = 50f;
    }

    /**
     * A second call builds a new MainActivity, which reads the stored preferences again; the tests
     * use this to prove that a value survives a restart. The first idle lets main-looper work
     * posted up to a second after setup run. The second idle commits the fragment transaction. The
     * settings fragment is taken to be the last one added, and the cast fails if it is not.
     */
    private SettingFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settings);
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        SettingFragment f = (SettingFragment) fragments.get(fragments.size() - 1);
        view = f.getView();
        return f;
    }

    /**
     * Idling lets the dialog show before it is fetched. If the click opened no dialog, this
     * returns whatever dialog was shown before.
     */
    private Dialog tap(int rowId) {
        view.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theUnitDialogStoresAndShowsTheChosenUnit() {
        open();
        assertEquals("Celsius", text(R.id.unit_value));
        Dialog unit = tap(R.id.setting_rel_unit_type);
        ((RadioGroup) unit.findViewById(R.id.rdGroup)).check(R.id.rdbF);
        unit.findViewById(R.id.btn_apply).performClick();
        assertEquals("F", prefs.getString("UNIT_TYPE", null));
        assertEquals("Fahrenheit", text(R.id.unit_value));
        assertFalse(unit.isShowing());
    }

    /**
     * The first picker's index counts up from its first label, so the whole number is turned into
     * an offset from that label; for example, with a first label of 30, an entry of 42 becomes
     * index 12. The second picker's value is the tenth itself, 0 to 9.
     */
    private void calibrate(int whole, int tenths) {
        Dialog d = tap(R.id.setting_rel_calibration);
        NumberPicker picker = d.findViewById(R.id.picker1);
        picker.setValue(whole - Integer.parseInt(picker.getDisplayedValues()[0]));
        ((NumberPicker) d.findViewById(R.id.picker2)).setValue(tenths);
        d.findViewById(R.id.btn_apply).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Dismissing the dialog ensures that the next tap() returns a newly opened dialog and not this
     * one.
     */
    private String reading() {
        Dialog d = tap(R.id.setting_rel_calibration);
        String shown = ((TextView) d.findViewById(R.id.calibration_current_value)).getText().toString();
        d.dismiss();
        return shown;
    }

    @Test
    public void calibrationMakesTheReadingTheEnteredValueAndResetRemovesIt() {
        // 50 °C from the sensor reads 50 - sqrt(100) = 40.
        SettingFragment f = open();
        assertEquals("Current reading: 40.0°C", reading());
        // An entry of 42.5 over the raw 40.0 stores the difference 2.5, and the fragment then
        // reports 42.5.
        calibrate(42, 5);
        assertEquals(2.5f, prefs.getFloat("CALIBRATION_VALUE", 0f), 1e-4);
        assertEquals(42.5f, f.getDisplayedTemperature(), 1e-4);
        // The stored offset is 1 (41 − 40) and not −1.5 (41 − 42.5), so each entry is measured
        // against the uncalibrated reading and replaces the old offset.
        calibrate(41, 0);
        assertEquals(1f, prefs.getFloat("CALIBRATION_VALUE", 0f), 1e-4);
        assertEquals("Current reading: 41.0°C", reading());

        tap(R.id.setting_rel_calibration).findViewById(R.id.btn_reset).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Reset removes the key rather than storing 0.
        assertFalse(prefs.contains("CALIBRATION_VALUE"));
        assertEquals("Current reading: 40.0°C", reading());

        // In Fahrenheit the entry is converted: 107.6 °F is 42 °C.
        prefs.edit().putString("UNIT_TYPE", "F").apply();
        f = open();
        // The uncalibrated 40 °C is shown as 40 × 9/5 + 32 = 104 °F.
        assertEquals("Current reading: 104.0°F", reading());
        calibrate(107, 6);
        // The stored offset is 42 − 40 = 2, so it stays in Celsius whatever unit is shown; the
        // looser tolerance covers the float conversion.
        assertEquals(2f, prefs.getFloat("CALIBRATION_VALUE", 0f), 1e-3);
    }

    @Test
    public void pickingAnotherLanguageStoresItAndRestartsTheMainScreen() {
        open();
        assertEquals("English", text(R.id.language_value));
        tap(R.id.setting_rel_language);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.country_list);
        // English is checked at position 0.
        assertEquals(0, list.getCheckedItemPosition());
        // A null view is passed, so the click handler can rely only on the position.
        list.performItemClick(null, 2, 2);
        assertEquals("fr", app.getSharedPreferences("MyPrefs", 0).getString("languages", null));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // assertEquals compares the whole flag set, so adding any other flag to the restart intent
        // fails this test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(dialog.isShowing());
        open();
        // The label comes from the stored code, because it changes only after a new activity reads
        // it.
        assertEquals("French", text(R.id.language_value));
    }

    @Test
    public void aToggleStoresItsFlagAndTheRowsFollowTheStoredState() {
        open();
        assertEquals(View.VISIBLE, view.findViewById(R.id.setting_rel_rateus).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.setting_rel_premium).getVisibility());
        view.findViewById(R.id.t12Btn).performClick();
        // The 12-hour button stores is24Hour as false.
        assertFalse(prefs.getBoolean("is24Hour", true));
        int white = app.getColor(R.color.white);
        // The chosen button's background becomes the white colour resource.
        assertEquals(white, ((ColorDrawable) view.findViewById(R.id.t12Btn).getBackground()).getColor());

        // Rated and paid (the main screen's billing refresh finds the subscription): both rows go.
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean("isNotRated", true).apply();
        BillingConnection.addPurchase("basic");
        open();
        // After a restart the 12-hour button is still white, so the highlight is rebuilt from
        // is24Hour and not kept in the view.
        assertEquals(white, ((ColorDrawable) view.findViewById(R.id.t12Btn).getBackground()).getColor());
        assertEquals(View.GONE, view.findViewById(R.id.setting_rel_rateus).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.setting_rel_premium).getVisibility());
    }

    @Test
    public void theNotificationSwitchSchedulesAndCancelsTheWeatherWork() {
        // With the permission already granted, toggling the switch skips the request and rationale
        // flow entirely.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open();
        CompoundButton sw = view.findViewById(R.id.switchNotification);
        assertTrue(sw.isChecked());
        e3.WorkManagerImpl work = e3.WorkManagerImpl.getInstance(app);
        sw.setChecked(false);
        // The preference is written at once, but the work is cancelled only once the looper runs,
        // hence the idle before the map is checked.
        assertFalse(prefs.getBoolean("isNotification", true));
        ShadowLooper.idleMainLooper();
        assertFalse(work.work.containsKey("WeatherNotification"));
        sw.setChecked(true);
        assertTrue(prefs.getBoolean("isNotification", false));
        // Switching on enqueues the work under the unique name "WeatherNotification" without any
        // idle, and its first request runs WeatherWorker.
        assertEquals(WeatherWorker.class, work.work.get("WeatherNotification").requests.get(0).workerClass);
        sw.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertFalse(work.work.containsKey("WeatherNotification"));
    }

    /** Answers the pending system permission requests as the system would, with the app's current grants. */
    private void answerPermissionRequests() {
        ShadowActivity.IntentForResult asked;
        // Each pending request arrives as a started-for-result intent, and the loop drains them
        // all, so a request started while another is being answered is answered too.
        while ((asked = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] grants = new int[names.length];
            for (int i = 0; i < names.length; i++) grants[i] = app.checkSelfPermission(names[i]);
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants));
        }
    }

    @Test
    public void aLaterGrantShowsTheStoredNotificationChoice() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        open();
        // The main screen's own request is answered first: while one is open, a new one is refused at once.
        answerPermissionRequests();
        CompoundButton sw = view.findViewById(R.id.switchNotification);
        // While the permission is denied and a rationale is due, switching on shows the rationale
        // dialog; its ok button starts the request that is then answered with the new grant.
        sw.setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answerPermissionRequests();
        assertTrue(sw.isChecked());
    }

    @Test
    public void withoutThePermissionTheSwitchAsksAgainOrSendsToAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        open();
        CompoundButton sw = view.findViewById(R.id.switchNotification);
        sw.setChecked(true);
        // Without the permission the switch springs back off and nothing is scheduled.
        assertFalse(sw.isChecked());
        assertFalse(e3.WorkManagerImpl.getInstance(app).work.containsKey("WeatherNotification"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, ask.findViewById(R.id.ok).getVisibility());
        ask.findViewById(R.id.ok).performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With no rationale due, the dialog hides ok and offers only the settings button.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        sw.setChecked(true);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, refused.findViewById(R.id.ok).getVisibility());
        refused.findViewById(R.id.settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The settings intent carries a package: URI naming this app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
