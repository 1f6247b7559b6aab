/*
 * Tests PurchaseActivity against BillingConnection: open() waits until three plans are loaded and
 * shown, then the tests click plans, continue, restore and close. Billing state and the
 * SubscriptionManager singleton are reset before and after each test so purchases do not carry
 * over. The paid state is read from the "freeApp" flag in MyPrefs, read with true as the default.
 * A completed purchase is followed on into SplashActivity and the interstitial manager.
 */
package com.nortevo.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.nortevo.activities.MainActivity;
import com.nortevo.activities.SplashActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdLoadListener;
import app.ads.InterstitialAdManager;
import billing.BillingConnection;
import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Before
    @After
    public void resetStore() {
        BillingConnection.reset();
        SubscriptionManager.instance = null;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    private static PurchaseActivity open() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Idles once so work posted during creation runs before waiting on the background plan
        // query.
        ShadowLooper.idleMainLooper();
        // The plans are queried on a background thread; the screen is filled 1.2 s later.
        waitFor(() -> activity.plans.size() == 3);
        // 1.5 s of looper time covers the 1.2 s delay before the screen is filled.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s, running the main looper between checks; it never
     * fails by itself, so the caller's assertions catch a timeout.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsThePlansAndContinueWithTheUnpaidStoreLeavesTheUserFree() {
        PurchaseActivity activity = open();
        assertEquals("$1.99", activity.weeklyPriceTV.getText().toString());
        assertEquals("$4.99", activity.monthlyPriceTV.getText().toString());
        assertEquals("$29.99", activity.yearlyPriceTV.getText().toString());
        // The weekly plan is selected first, so the button offers its trial; picking yearly
        // changes it to Get Started.
        assertEquals("After 3-day free trial, $1.99/week", activity.weeklyTrialTV.getText().toString());
        // These match 4.99 against four weeks at 1.99 (7.96, 37% less) and 29.99 against twelve
        // months at 4.99 (59.88, 50% less).
        assertEquals("Save 37%", activity.monthlySaveTV.getText().toString());
        assertEquals("Save 50%", activity.yearlySaveTV.getText().toString());
        assertEquals("Start Free Trial", activity.continueTV.getText().toString());
        assertTrue(activity.continueBtn.isEnabled());

        activity.yearlyBtn.performClick();
        assertEquals("$29.99 per year, cancel anytime", activity.offerDes.getText().toString());
        assertEquals("Get Started", activity.continueTV.getText().toString());
        activity.continueBtn.performClick();
        ShadowLooper.idleMainLooper();
        // The store holds no purchase, so continuing leaves freeApp true and the screen open.
        assertTrue(prefs().getBoolean("freeApp", true));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPurchaseInTheStoreIsAcknowledgedAndStoredAsPaid() {
        PurchaseActivity activity = open();
        // A purchase arriving from the store is acknowledged, freeApp turns false and the screen
        // closes.
        BillingConnection.addPurchase("basic");
        ShadowLooper.idleMainLooper();
        assertFalse(prefs().getBoolean("freeApp", true));
        assertTrue(activity.isFinishing());

        // Marks onboarding as done so the splash goes straight to MainActivity.
        prefs().edit().putBoolean("isFirstOpen", false).apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Loading flag and ad are cleared first so the assertion reflects only this call; with
        // freeApp false it starts no load.
        InterstitialAdManager.INSTANCE.setLoading(false);
        InterstitialAdManager.INSTANCE.setLoadedAd(null);
        InterstitialAdManager.loadAd(splash, "interstitial", new AdLoadListener() { });
        assertFalse(InterstitialAdManager.INSTANCE.isLoading());
    }

    @Test
    public void restoreWithNoSubscriptionSaysSo() {
        PurchaseActivity activity = open();
        activity.restoreBtn.performClick();
        // Restore answers off the main thread, so the test polls for the toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No active subscription found", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("freeApp", true));
    }

    @Test
    public void closeFromOnboardingGoesToTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class)
                .putExtra("isFromLanguage", true);
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // From onboarding the close button starts hidden and appears after 1.2 s; closing then
        // moves on to MainActivity.
        assertEquals(View.INVISIBLE, activity.closeBtn.getVisibility());
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.closeBtn.getVisibility());

        activity.closeBtn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
