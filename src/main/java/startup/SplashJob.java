/*
 * A coroutine body the splash runs at start-up. It ignores its scope and continuation, initialises
 * the Mobile Ads SDK, then requests the interstitial with a MultiTypeHolder of kind 8 as its
 * callback, and finishes with Unit.
 */
package startup;

import com.google.android.gms.ads.MobileAds;
import com.nortevo.activities.SplashActivity;
import com.nortevo.checker.thermometer.app.R;

import app.ads.InterstitialAdManager;
import app.dispatch.MultiTypeHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The splash's start-up work (kind 1): starts the ad SDK and preloads the interstitial. */
public class SplashJob implements Function2<Object, Object, Object> {
    private final SplashActivity activity;

    /**
     * Neither the completion nor the kind is kept; only the activity is used.
     */
    public SplashJob(SplashActivity activity, Continuation<?> completion, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        MobileAds.initialize(activity);
        // MultiTypeHolder.onAdLoaded sets activity.adLoaded.
        InterstitialAdManager.loadAd(activity, activity.getString(R.string.interstitial_id), new MultiTypeHolder(activity, 8));
        return Unit.INSTANCE;
    }
}
