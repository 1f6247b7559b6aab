/*
 * Checks the launch flow of SplashActivity and SplashActivityNew, and the app-open ad shown when
 * the app returns to the foreground. Two prefs in "MyPrefs" pick the path. isFirstOpen leads
 * through consent to the language screen. A later open goes to MainActivity, at once for a paid
 * user, or for a free user after a timer that ends with the interstitial. Timing is checked by
 * advancing the main looper's clock in steps. Ad, consent and subscription singletons are reset
 * around each test because static state persists between tests in the same run.
 */
package com.nortevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowInsets;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nortevo.MyApplication;

import app.ads.InterstitialAdManager;
import consent.ConsentManager;
import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * Runs before and after every test, so no test sees a loaded interstitial, an in-flight load,
     * a consent or subscription instance, or adShown left over from another.
     */
    @Before
    @After
    public void resetSingletons() {
        SubscriptionManager.instance = null;
        ConsentManager.instance = null;
        InterstitialAdManager.INSTANCE.setLoadedAd(null);
        InterstitialAdManager.INSTANCE.setLoading(false);
        MyApplication.adShown = false;
    }

    private void laterOpen(boolean free) {
        // Uses commit rather than apply, so the values are written before the activity reads them
        // during setup.
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean("isFirstOpen", false).putBoolean("freeApp", free).commit();
    }

    /**
     * Returns the class name of the next started activity, or null when none was started; the
     * shadow hands out each started intent once.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstOpenGoesThroughConsentToTheLanguageScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("weather_channel"));
        // edge to edge: transparent status bar, content padded by the system bars
        assertEquals(0, splash.getWindow().getStatusBarColor());
        View content = splash.findViewById(android.R.id.content);
        // System bars of 24 at the top and 48 at the bottom are dispatched; the content view takes
        // the bottom inset as padding, which gives 48.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(48, content.getPaddingBottom());
        // Ten seconds covers every delay on this path, after which only the language screen has
        // been started.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(LanguageActivityNew.class.getName(), next(splash));
    }

    @Test
    public void freeLaterOpenShowsTheInterstitialWhenTheTimerEndsThenMain() {
        laterOpen(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 8.9 s the interstitial is loaded but nothing has been started. One more second (9.9 s
        // in total) lets the timer end, which shows the ad, clearing the loaded one, and then
        // starts MainActivity.
        ShadowLooper.idleMainLooper(8900, TimeUnit.MILLISECONDS);
        assertTrue(splash.adLoaded);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(InterstitialAdManager.INSTANCE.getLoadedAd());
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void offlineTheTimerIsShortAndTheAppOpenAdShowsInstead() {
        laterOpen(true);
        // With no active network the timer is short. Within 3 s the interstitial was never loaded,
        // the preloaded app-open ad was used up, and MainActivity was started.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The app-open ad is loaded before the splash exists and its reference is kept, so a
        // different reference afterwards shows that it was displayed.
        app.getAdManager().loadAd(app);
        ShadowLooper.idleMainLooper();
        AppOpenAd appOpenAd = app.getAdManager().appOpenAd;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(splash.adLoaded);
        assertTrue(appOpenAd != app.getAdManager().appOpenAd);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void backOnTheSplashCancelsTheTimer() {
        laterOpen(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back cancels the pending timer, so even after 10 s the loaded interstitial stays unused
        // and no screen is started.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNotNull(InterstitialAdManager.INSTANCE.getLoadedAd());
        assertNull(next(splash));
    }

    @Test
    public void paidOpenGoesStraightToMainWithNoAd() {
        laterOpen(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A paid user is sent on during setup itself, with no looper time, and no interstitial
        // load is begun.
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertFalse(InterstitialAdManager.INSTANCE.isLoading());
    }

    /** Sends the app to the background and back with an app-open ad loaded; true when it showed. */
    private boolean appOpenAdOnReturn(ActivityController<?> screen) {
        app.getAdManager().loadAd(app);
        ShadowLooper.idleMainLooper();
        AppOpenAd loaded = app.getAdManager().appOpenAd;
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        // A null load means no ad was available, which counts as not shown.
        return loaded != null && loaded != app.getAdManager().appOpenAd;
    }

    @Test
    public void appOpenAdOnReturnForAFreeUserOffTheSplashAndNotJustAfterAnAd() {
        ActivityController<LanguageActivityNew> language = Robolectric.buildActivity(LanguageActivityNew.class).setup();
        // The same controller is cycled three times: the ad shows for a free user, is skipped
        // while adShown marks an ad just shown, and is skipped once freeApp is false.
        assertTrue(appOpenAdOnReturn(language));
        MyApplication.adShown = true;
        assertFalse(appOpenAdOnReturn(language));
        MyApplication.adShown = false;
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean("freeApp", false).commit();
        assertFalse(appOpenAdOnReturn(language));
    }

    @Test
    public void noAppOpenAdOnReturnToTheSplash() {
        laterOpen(true);
        assertFalse(appOpenAdOnReturn(Robolectric.buildActivity(SplashActivity.class).setup()));
    }

    @Test
    public void theOtherSplashStartedOnItsOwnRunsConsentCountdownAndInterstitial() {
        // Started directly, with no prefs written, this splash runs consent and a countdown. It
        // holds the interstitial until between 8.9 and 9.9 s, shows it, and then starts the
        // language screen.
        SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        ShadowLooper.idleMainLooper(8900, TimeUnit.MILLISECONDS);
        assertNotNull(InterstitialAdManager.INSTANCE.getLoadedAd());
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(InterstitialAdManager.INSTANCE.getLoadedAd());
        assertEquals(LanguageActivityNew.class.getName(), next(splash));
    }
}
