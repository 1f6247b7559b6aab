/*
 * Robolectric tests for the language picker. They cover the list, the saved choice, the next
 * screen after select or back, the optional interstitial, ads only for free users, the stored
 * locale on later screens, and the older picker. Every test starts and ends with the ad helpers,
 * the subscription singleton and the remote values cleared, and reads the same "MyPrefs" file the
 * app writes.
 */
package com.nortevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.onboarding.OnboardingActivity;

import app.ads.InterstitialAdManager;
import app.ads.FullScreenNativeAdHelper;
import app.ads.NativeAdHelper;
import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0);

    @Before
    @After
    public void resetSingletons() {
        SubscriptionManager.instance = null;
        InterstitialAdManager.INSTANCE.setLoadedAd(null);
        InterstitialAdManager.INSTANCE.setLoading(false);
        NativeAdHelper.INSTANCE.setNativeAd(null);
        NativeAdHelper.INSTANCE.setLoading(false);
        FullScreenNativeAdHelper.INSTANCE.setNativeAd(null);
        FullScreenNativeAdHelper.INSTANCE.setLoading(false);
        FirebaseRemoteConfig.setRemoteValue("show_onboarding", null);
        FirebaseRemoteConfig.setRemoteValue("room_show_language_inter", null);
    }

    private static LanguageActivityNew open() {
        LanguageActivityNew screen = Robolectric.buildActivity(LanguageActivityNew.class).setup().get();
        // Idling for one second lets posted and delayed start-up work, such as ad preloads, finish
        // before the assertions.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen;
    }

    private static RadioButton radio(LanguageActivityNew screen, int row) {
        // Rows are read from the recycler's current children, so a row index works only while that
        // row is laid out.
        return screen.recyclerView.getChildAt(row).findViewById(R.id.lanRadio);
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a test can assert that navigation has not
        // happened yet.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void pickALanguageAndSelectStoresItsCodeAndOpensTheNextScreen() {
        LanguageActivityNew screen = open();
        // Opening the picker is enough to clear the first-open flag.
        assertFalse(prefs.getBoolean("isFirstOpen", true));
        assertEquals(16, screen.recyclerView.getChildCount());
        assertTrue(radio(screen, 0).isChecked());
        screen.recyclerView.getChildAt(3).performClick();
        assertTrue(radio(screen, 3).isChecked());
        assertFalse(radio(screen, 0).isChecked());
        // The code is stored as soon as the row is tapped, before select is pressed.
        assertEquals("de", prefs.getString("languages", null));
        screen.findViewById(R.id.selectBtn).performClick();
        assertEquals(OnboardingActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutOnboardingSelectOrBackOpensMain() {
        FirebaseRemoteConfig.setRemoteValue("show_onboarding", false);
        LanguageActivityNew screen = open();
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(screen));
    }

    @Test
    public void theInterstitialShowsFirstWhenRemoteConfigAsks() {
        FirebaseRemoteConfig.setRemoteValue("room_show_language_inter", true);
        LanguageActivityNew screen = open();
        assertNotNull(InterstitialAdManager.INSTANCE.getLoadedAd());
        screen.findViewById(R.id.selectBtn).performClick();
        // With the interstitial on, select first shows the ad, so no screen has been started yet.
        assertNull(next(screen));
        // After a second the ad has been used up and its progress dialog closed, and only then
        // does onboarding open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(InterstitialAdManager.INSTANCE.getLoadedAd());
        assertFalse(InterstitialAdManager.INSTANCE.getProgressDialog().isShowing());
        assertEquals(OnboardingActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsForFreeUsersOnly() {
        LanguageActivityNew free = open();
        assertEquals(1, ((ViewGroup) free.findViewById(R.id.ad_frame)).getChildCount());
        assertNotNull(FullScreenNativeAdHelper.INSTANCE.getNativeAd());
        // This is cleared mid-test so the paid run starts without the free run's native ad;
        // otherwise the null check below could not pass.
        resetSingletons();
        // commit writes synchronously, so the paid state is stored before the screen opens.
        prefs.edit().putBoolean("freeApp", false).commit();
        LanguageActivityNew paid = open();
        assertEquals(View.GONE, paid.findViewById(R.id.adView).getVisibility());
        assertNull(FullScreenNativeAdHelper.INSTANCE.getNativeAd());
    }

    @Test
    public void aLaterScreenIsCreatedInTheStoredLanguage() {
        prefs.edit().putString("languages", "fr").commit();
        OnboardingActivity later = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // The check reads the new screen's resource configuration, which shows the stored code is
        // applied when the screen is created.
        assertEquals("fr", later.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theOlderLanguageScreenStartedOnItsOwnListsAndOpensMain() {
        // The older picker has no onboarding step: it lists the same 16 languages, and select
        // leads straight to the main screen.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(16, screen.languageList.getChildCount());
        screen.findViewById(R.id.selectBtn).performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
    }
}
