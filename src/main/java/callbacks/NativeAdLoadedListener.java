package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads2.AdEventListener;
import app.ads2.FullScreenNativeAdHelper;
import app.ads2.NativeAdHelper;

/** Stores a loaded native ad in its helper and hands it on: kind 4 NativeAdHelper, 5 FullScreenNativeAdHelper. */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final int kind;

    public NativeAdLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdEventListener callback;
        if (kind == 4) {
            NativeAdHelper.INSTANCE.setNativeAd(ad);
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
