/*
 * Tests the indoor screen of MainActivity: open() builds the activity, selects the indoor tab and
 * finds IndoorFragment among its fragments. Battery broadcasts carry the temperature in tenths of
 * a degree and feed both the text readings and the thermometer gauge. The gauge moves toward its
 * target in steps, so tests poll with await. Remote config values and the subscription singleton
 * are static, so tearDown clears them to keep tests apart. Settings live in the thermometerprefs
 * file.
 */
package com.nortevo.ui.indoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortevo.activities.MainActivity;
import com.nortevo.checker.thermometer.app.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class IndoorFragmentTest {
    private MainActivity main;

    @After
    public void tearDown() {
        // The launch count lives on in this singleton: every twelfth MainActivity shows the rating dialog.
        SubscriptionManager.instance = null;
        FirebaseRemoteConfig.setRemoteValue("temp_check_latest_version", null);
        FirebaseRemoteConfig.setRemoteValue("temp_check_force_update_version", null);
        FirebaseRemoteConfig.setRemoteValue("update_description", null);
    }

    private IndoorFragment open() {
        // setup() runs the activity to resumed; selecting the tab then commits the fragment so it
        // shows up in the list.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_indoor);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndoorFragment) return (IndoorFragment) f;
        }
        throw new AssertionError("no indoor screen");
    }

    /**
     * Advances the looper 1 s per step so the gauge can move, and fails if the condition still
     * does not hold after 250 tries.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private void battery(int tenths) {
        // EXTRA_TEMPERATURE is in tenths of °C, so 320 is 32.0 °C.
        main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryBroadcastShowsReadingsAndRaisesTheGauge() throws Exception {
        IndoorFragment indoor = open();
        battery(320);
        assertEquals("32.0 °C", text(R.id.txv_fragment_today_temperature_cpu));
        assertEquals("32.0 °C", text(R.id.txv_fragment_today_temperature_pin));
        // 32 - sqrt(64) = 24, reached step by step from -20.
        await(() -> indoor.thermometerView.celsius == 24f);
        // 24 × 1.8 + 32 = 75.2 °F.
        assertEquals(75.2f, indoor.thermometerView.fahrenheit, 0.01f);
        // Drawing on an off-screen bitmap runs onDraw with the values the gauge reached.
        indoor.thermometerView.draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
        // This launch shows no dialog, neither rating nor update.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedCalibrationWinsOverTheRemoteOne() throws Exception {
        // The stored calibration of 1.5 must be used although a remote value of 9 is present.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.tr.mobital.thermometerprefs", 0).edit()
                .putFloat("CALIBRATION_VALUE", 1.5f).putFloat("remoteValue", 9f).apply();
        IndoorFragment indoor = open();
        // -80 tenths is -8.0 °C.
        battery(-80);
        // -8 + sqrt(16) + 1.5
        assertEquals(-2.5f, indoor.temperature, 0.001f);
        await(() -> indoor.thermometerView.celsius == -2.5f);
    }

    @Test
    public void footerTogglesTheUnitAndInfoIconExplains() {
        open();
        battery(250);
        View footer = main.findViewById(R.id.footerLayout);
        // Each tap flips the unit and stores it in UNIT_TYPE: 25.0 °C shows as 77.0 °F, and the
        // unit label names the other unit.
        footer.performClick();
        assertEquals("77.0 °F", text(R.id.txv_fragment_today_temperature_cpu));
        assertEquals("°C", text(R.id.unitTV));
        assertEquals("F", main.getSharedPreferences("com.tr.mobital.thermometerprefs", 0).getString("UNIT_TYPE", null));
        footer.performClick();
        assertEquals("25.0 °C", text(R.id.txv_fragment_today_temperature_cpu));
        assertEquals("C", main.getSharedPreferences("com.tr.mobital.thermometerprefs", 0).getString("UNIT_TYPE", null));

        // The info icon opens a dialog that its OK button dismisses.
        main.findViewById(R.id.infoIV).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.okBtn).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void newerVersionOffersAnUpdateThatCanBeClosed() throws Exception {
        // A latest version of 53 makes opening the screen offer an update.
        FirebaseRemoteConfig.setRemoteValue("temp_check_latest_version", "53");
        open();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View close = dialog.findViewById(R.id.ivClose);
        // Without a forced version the close icon shows; Update now opens the store page for this
        // package and dismisses the dialog.
        assertEquals(View.VISIBLE, close.getVisibility());
        dialog.findViewById(R.id.tvUpdateNow).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anUpdateMessageWithAPercentSignIsShownAsGiven() throws Exception {
        FirebaseRemoteConfig.setRemoteValue("temp_check_latest_version", "53");
        // A description containing a percent sign must appear in the message unchanged.
        FirebaseRemoteConfig.setRemoteValue("update_description", "Now 100% faster");
        open();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Now 100% faster", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void forcedVersionHidesClose() throws Exception {
        FirebaseRemoteConfig.setRemoteValue("temp_check_latest_version", "53");
        // When the forced version equals the latest, close is gone and Update now leaves the
        // dialog showing.
        FirebaseRemoteConfig.setRemoteValue("temp_check_force_update_version", "53");
        open();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ivClose).getVisibility());
        dialog.findViewById(R.id.tvUpdateNow).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void leavingBeforeTheCheckCompletesShowsNoDialog() {
        FirebaseRemoteConfig.setRemoteValue("temp_check_latest_version", "53");
        open();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settings);
        // After switching to settings before the check ends, 3 s of looper time bring no dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
