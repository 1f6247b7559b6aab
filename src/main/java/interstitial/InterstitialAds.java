package interstitial;

import android.app.Activity;

import app.ads.InterstitialAdManager;

/** The second splash's interstitial calls, on top of InterstitialAdManager. */
public final class InterstitialAds {
    private InterstitialAds() {
    }

    public static void registerListener(Activity activity, String adUnitId, InterstitialListener listener) {
        InterstitialAdManager.loadAd(activity, adUnitId, listener);
    }

    public static void loadInterstitial(Activity activity, String adUnitId, boolean userInitiated, InterstitialLoadCallback callback) {
        InterstitialAdManager.showAd(activity, adUnitId, userInitiated, callback);
    }
}
