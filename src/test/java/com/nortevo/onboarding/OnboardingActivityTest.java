/*
 * Tests OnboardingActivity's four-page flow and the full-screen native ad chosen by the
 * onboarding_native_ad_type remote value. start() sets that value, builds the activity and idles
 * the main looper; the tests then click binding views and check where the activity goes. The ad
 * helper is a singleton whose ad and loading flag outlive a test, so resetAds clears them and the
 * remote value before and after every test. Leaving onboarding must start PurchaseActivity with
 * isFromLanguage true and finish the activity.
 */
package com.nortevo.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.purchase.PurchaseActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.FullScreenNativeAdHelper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Before
    @After
    public void resetAds() {
        FullScreenNativeAdHelper.INSTANCE.setNativeAd(null);
        FullScreenNativeAdHelper.INSTANCE.setLoading(false);
        FirebaseRemoteConfig.setRemoteValue("onboarding_native_ad_type", null);
    }

    private OnboardingActivity start(int nativeAdType) {
        FirebaseRemoteConfig.setRemoteValue("onboarding_native_ad_type", nativeAdType);
        // setup() takes the activity to resumed; idling then runs posted work such as the ad load.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void assertOpensPurchaseFromOnboarding(OnboardingActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        // This extra tells PurchaseActivity it was opened from onboarding.
        assertTrue(next.getBooleanExtra("isFromLanguage", false));
        assertTrue(activity.isFinishing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void nextThroughThePagesThenGetStartedOpensThePurchaseScreen() {
        // Type 2 is used where the pages must run with no full-screen ad in the way.
        OnboardingActivity activity = start(2);
        assertEquals("Step 1 of 4", activity.binding.textStepLabel.getText().toString());
        // Three Next clicks move from page index 0 to 3, the last of four.
        for (int i = 0; i < 3; i++) activity.binding.btnNextStep.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertEquals("Wind and compass", text(activity.binding.viewPager, R.id.text_onboarding_title));
        assertEquals("Step 4 of 4", activity.binding.textStepLabel.getText().toString());
        assertEquals("Get Started", activity.binding.btnNextStep.getText().toString());
        // On the last page Skip is hidden, not gone, while Next reads Get Started.
        assertEquals(View.INVISIBLE, activity.binding.textSkip.getVisibility());

        activity.binding.btnNextStep.performClick();
        assertOpensPurchaseFromOnboarding(activity);
    }

    @Test
    public void skipOnTheFirstPageOpensThePurchaseScreen() {
        OnboardingActivity activity = start(2);
        assertEquals("Next", activity.binding.btnNextStep.getText().toString());
        activity.binding.textSkip.performClick();
        assertOpensPurchaseFromOnboarding(activity);
    }

    @Test
    public void fullScreenAdShowsOverThePagesAndItsSkipButtonClosesIt() {
        // Type 0 loads an ad into the helper as the activity starts.
        OnboardingActivity activity = start(0);
        assertNotNull(FullScreenNativeAdHelper.INSTANCE.getNativeAd());
        // Leaving the first page shows the ad over the pages and hides the bottom navigation.
        activity.binding.btnNextStep.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.binding.fullscreenNativeContainer.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        View skip = activity.binding.fullscreenNativeContainer.findViewById(R.id.skip_button);
        assertEquals(View.GONE, skip.getVisibility());
        // The ad's skip button appears only after 2.5 s of looper time.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.fullscreenNativeContainer.getVisibility());
        // Closing also removes the ad fragment by its tag and leaves the pager on the second page.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("onboarding_fullscreen_native"));
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
        assertEquals("Step 2 of 4", activity.binding.textStepLabel.getText().toString());
        // The ad is shown once; a later Next does not bring it back.
        activity.binding.btnNextStep.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.fullscreenNativeContainer.getVisibility());
    }

    @Test
    public void backFirstClosesAShownFullScreenAd() {
        OnboardingActivity activity = start(0);
        activity.binding.btnNextStep.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.fullscreenNativeContainer.getVisibility());

        // Back closes the ad instead of leaving the page; the pager stays on index 1 and swiping
        // is enabled again.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.fullscreenNativeContainer.getVisibility());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertTrue(activity.binding.viewPager.isUserInputEnabled());
    }
}
