/*
 * Checks CompassActivity's wind display, its unit switching and its banner slot. The intent
 * carries a speed and a direction. The speed text is redrawn on each unit tap, and the chosen unit
 * is written to prefs under isMiles. The banner test first makes MobileAds loads fail and then
 * marks the user paid, restoring both in finally blocks so other tests are unaffected.
 */
package com.nortevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.nortevo.checker.thermometer.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import subscription.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void showsWindAndConvertsOnUnitTap() {
        // 10.0 behaves as metres per second: it shows as 22.4 mph by default (10 × 2.23694 ≈
        // 22.37) and as 36.0 km/h after the km/h tap (10 × 3.6).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompassActivity.class)
                .putExtra("speed", 10.0).putExtra("direction", 225);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, intent).setup().get();
        TextView speed = compass.findViewById(R.id.txt_windSpeed);
        assertEquals("225°", ((TextView) compass.findViewById(R.id.txt_windDirection)).getText().toString());
        assertEquals("22.4 mph", speed.getText().toString());

        // One child in the ad container is the loaded banner.
        assertEquals(1, ((FrameLayout) compass.findViewById(R.id.adView)).getChildCount());

        View kmh = compass.findViewById(R.id.kSpeedBtn);
        kmh.performClick();
        assertEquals("36.0 km/h", speed.getText().toString());
        // The default here is true, so this passes only if the tap actually stored false.
        assertFalse(compass.prefs.getBoolean("isMiles", true));
        // The selected unit button turns white and the other takes inActiveColor.
        assertEquals(compass.getColor(R.color.white), ((ColorDrawable) kmh.getBackground()).getColor());
        assertEquals(compass.getColor(R.color.inActiveColor),
                ((ColorDrawable) compass.findViewById(R.id.mSpeedBtn).getBackground()).getColor());

        compass.findViewById(R.id.backBtn).performClick();
        assertTrue(compass.isFinishing());
    }

    @Test
    public void noBannerLeavesNoPlaceholderForAPaidUserOrAFailedLoad() {
        MobileAds.setLoadsFail(true);
        try {
            assertNoBanner();
        } finally {
            MobileAds.setLoadsFail(false);
        }
        SubscriptionManager.getInstance(RuntimeEnvironment.getApplication()).setFreeUser(false);
        try {
            assertNoBanner();
        } finally {
            // Clearing the singleton drops the paid flag, so later tests get a fresh
            // SubscriptionManager.
            SubscriptionManager.instance = null;
        }
    }

    private static void assertNoBanner() {
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Idling lets the load result arrive; after that, both the ad container and its shimmer
        // placeholder must be hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, compass.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, compass.findViewById(R.id.shimmerLayout).getVisibility());
    }
}
