/*
 * Robolectric tests for the main screen: tab switching with the bottom navigation, the back
 * behaviour, when the home banner shows, and the rate prompt with its star-based outcome. Each
 * test starts and ends with the subscription singleton, the billing fake and the banner remote
 * value reset. The rate state is driven through the shared "MyPrefs" file.
 */
package com.nortevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.indoor.IndoorFragment;
import com.nortevo.ui.outdoor.OutdoorFragmentN;
import com.nortevo.ui.setting.SettingFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import billing.BillingConnection;
import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", 0);

    @Before
    @After
    public void reset() {
        SubscriptionManager.instance = null;
        BillingConnection.reset();
        FirebaseRemoteConfig.setRemoteValue("show_home_banner", null);
    }

    private ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return c;
    }

    private static Class<?> shown(MainActivity a) {
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        // Takes the last fragment in the manager's list as the one on screen.
        return fragments.get(fragments.size() - 1).getClass();
    }

    @Test
    public void opensOnOutdoorAndTheBottomNavigationSwitchesTabs() {
        MainActivity a = launch().get();
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        assertEquals(OutdoorFragmentN.class, shown(a));
        nav.getChildAt(1).performClick();
        assertEquals(IndoorFragment.class, shown(a));
        // Lets work posted by the first switch finish before the second click.
        ShadowLooper.idleMainLooper();
        nav.getChildAt(2).performClick();
        assertEquals(SettingFragment.class, shown(a));
        assertTrue(nav.getMenu().findItem(R.id.navigation_settings).isChecked());
    }

    @Test
    public void backGoesHomeThenTwoBacksWithinTwoSecondsMoveTheTaskBack() {
        MainActivity a = launch().get();
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_indoor);
        ShadowLooper.idleMainLooper();
        nav.setSelectedItemId(R.id.navigation_settings);
        // Back from a tab other than home first returns to the outdoor tab and checks home,
        // without leaving.
        a.onBackPressed();
        assertEquals(OutdoorFragmentN.class, shown(a));
        assertTrue(nav.getMenu().findItem(R.id.navigation_home).isChecked());

        a.onBackPressed();
        assertEquals(a.getString(R.string.tap_again_to_exit), ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the two-second window from the earlier back expire, so the next back
        // starts a new window instead of moving the task back.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        a.onBackPressed();
        assertFalse(shadowOf(a).isTaskMovedToBack());
        // This back comes within two seconds of the previous one, so the task goes to the
        // background while the activity stays alive.
        a.onBackPressed();
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theBannerShowsForFreeUsersOnlyAndOnlyWhenConfigured() {
        ActivityController<MainActivity> c = launch();
        FrameLayout adView = c.get().findViewById(R.id.adView);
        c.pause().resume();
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The loaded banner is the frame's last child, and the shimmer placeholder is hidden once
        // the banner is in.
        assertTrue(adView.getChildAt(adView.getChildCount() - 1) instanceof AdView);
        assertEquals(View.GONE, c.get().findViewById(R.id.shimmerLayout).getVisibility());
        assertFalse(SubscriptionManager.instance.isPremium());
        c.pause().stop().destroy();

        // The billing refresh finds the subscription: the user is stored as paid and the banner goes.
        BillingConnection.addPurchase("basic");
        c = launch();
        assertFalse(prefs.getBoolean("freeApp", true));
        c.pause().resume();
        assertEquals(View.GONE, c.get().findViewById(R.id.adView).getVisibility());

        BillingConnection.reset();
        // Restoring the free state leaves the remote value false as the only reason for the hidden
        // banner and shimmer below.
        prefs.edit().putBoolean("freeApp", true).apply();
        FirebaseRemoteConfig.setRemoteValue("show_home_banner", false);
        MainActivity a = launch().get();
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        assertFalse(a.findViewById(R.id.shimmerLayout).isShown());
    }

    private Dialog rateSheet() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Counts only a showing dialog that has the rating bar, so other dialogs and a closed
        // sheet read as no sheet.
        return d != null && d.isShowing() && d.findViewById(R.id.bt_ratingBar) != null ? d : null;
    }

    @Test
    public void theRatePromptComesOnEveryTwelfthLaunchUntilRated() {
        launch();
        assertNull(rateSheet());
        // Each launch adds one to rateCount, and the sheet shows when the new count is a multiple
        // of 12: 22 becomes 23 with no sheet, then 24 with the sheet.
        prefs.edit().putInt("rateCount", 22).apply();
        launch();
        assertNull(rateSheet());
        launch();
        assertEquals(24, prefs.getInt("rateCount", 0));
        Dialog sheet = rateSheet();
        sheet.findViewById(R.id.cancelBtn).performClick();
        assertFalse(sheet.isShowing());

        // 35 becomes 36, a multiple of 12, yet no sheet appears because isNotRated is set.
        prefs.edit().putInt("rateCount", 35).putBoolean("isNotRated", true).apply();
        launch();
        assertNull(rateSheet());
    }

    @Test
    public void starsDecideBetweenFeedbackMailAndStorePage() {
        // 11 becomes 12 on this launch, so the sheet opens at once.
        prefs.edit().putInt("rateCount", 11).apply();
        MainActivity a = launch().get();
        Dialog sheet = rateSheet();
        sheet.findViewById(R.id.rateFloatBTn).performClick();
        // Sending with zero stars only shows a hint and keeps the sheet open.
        assertEquals(a.getString(R.string.please_select_stars), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        ((RatingBar) sheet.findViewById(R.id.bt_ratingBar)).setRating(2f);
        ((EditText) sheet.findViewById(R.id.feedbackET)).setText("too cold");
        sheet.findViewById(R.id.rateFloatBTn).performClick();
        // The started activity is a wrapper whose EXTRA_INTENT holds the mail intent, as a chooser
        // would.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(a.getString(R.string.email_tag), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The text is the star count as a float, then a newline and the feedback.
        assertEquals("App Rating 2.0 Star\ntoo cold", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sheet.isShowing());
        // A low rating sent as mail also counts as rated, so the prompt will not come back.
        assertTrue(prefs.getBoolean("isNotRated", false));

        // 23 becomes 24, which reopens the sheet now that the rated flag is cleared.
        prefs.edit().putInt("rateCount", 23).putBoolean("isNotRated", false).apply();
        a = launch().get();
        sheet = rateSheet();
        ((RatingBar) sheet.findViewById(R.id.bt_ratingBar)).setRating(5f);
        sheet.findViewById(R.id.rateFloatBTn).performClick();
        // Five stars open the app's store page instead of mail.
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(),
                shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("isNotRated", false));
    }
}
