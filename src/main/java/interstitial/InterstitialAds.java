/*
 * Static pass-throughs with arguments unchanged: preloading goes to InterstitialAdManager.loadAd
 * and showing goes to showAd. The package's two interfaces extend the ad manager's listener types,
 * so they can be passed straight through.
 */
package interstitial;

import android.app.Activity;

import app.ads.InterstitialAdManager;

/** The second splash's interstitial calls, on top of InterstitialAdManager. */
public final class InterstitialAds {
    private InterstitialAds() {
    }

    public static void preloadInterstitial(Activity activity, String adUnitId, InterstitialListener listener) {
        InterstitialAdManager.loadAd(activity, adUnitId, listener);
    }

    public static void showInterstitial(Activity activity, String adUnitId, boolean userInitiated, AfterInterstitialCallback callback) {
        InterstitialAdManager.showAd(activity, adUnitId, userInitiated, callback);
    }
}
