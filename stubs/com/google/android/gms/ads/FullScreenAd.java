// Stand-in for what AdMob's full-screen ads (interstitial, app-open) share: a load succeeds (or fails, see
// MobileAds.setLoadsFail) on the main looper; showing runs the shown, impression and dismissed callbacks there.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <T> void deliver(AdLoadCallback<T> loadCallback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.loadsFail()) loadCallback.onAdFailedToLoad(new LoadAdError());
            else loadCallback.onAdLoaded(ad);
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        // Without a content callback nothing happens at all, whereas AdMob still shows the ad.
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            cb.onAdDismissedFullScreenContent();
        });
    }
}
