/*
 * Each getInstance call builds a new wrapper around the given context. The context must be an
 * Activity because showAdAndRun casts it. The ad unit id comes from the interstitial_id string
 * resource, and the action is handed on to run after the ad.
 */
package com.nortevo;

import android.app.Activity;
import android.content.Context;

import com.nortevo.checker.thermometer.app.R;

import app.ads.InterstitialAdManager;

/** The older screens' ad gate: shows the interstitial when it is due, then runs the action. */
public final class AdManager {
    private final Context context;

    private AdManager(Context context) {
        this.context = context;
    }

    public static AdManager getInstance(Context context) {
        return new AdManager(context);
    }

    public void showAdAndRun(Runnable action) {
        InterstitialAdManager.showAd((Activity) context, context.getString(R.string.interstitial_id), false, action::run);
    }
}
