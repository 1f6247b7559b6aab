/*
 * Stores each loaded native ad in one of two singleton helpers, clears that helper's loading flag
 * and forwards the ad to the helper's current callback.
 */
package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdEventListener;
import app.ads.FullScreenNativeAdHelper;
import app.ads.NativeAdHelper;

/** Stores a loaded native ad in its helper and hands it on: kind 4 NativeAdHelper, 5 FullScreenNativeAdHelper. */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final int kind;

    public NativeAdLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdEventListener callback;
        // Any kind other than 4 goes to the full-screen helper.
        if (kind == 4) {
            NativeAdHelper.INSTANCE.setNativeAd(ad);
            // Loading is cleared before the callback runs, so the callback finds the ad in place
            // and no load pending.
            NativeAdHelper.INSTANCE.setLoading(false);
            callback = NativeAdHelper.INSTANCE.getCallback();
        } else {
            FullScreenNativeAdHelper.INSTANCE.setNativeAd(ad);
            FullScreenNativeAdHelper.INSTANCE.setLoading(false);
            callback = FullScreenNativeAdHelper.INSTANCE.getCallback();
        }
        if (callback != null) callback.onNativeAdLoaded(ad);
    }
}
