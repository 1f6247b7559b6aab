// Stand-in for AdMob's banner AdView: a load succeeds (or fails, see MobileAds.setLoadsFail) on the
// main looper; the placeholder banner is a plain grey area.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored, and loadAd runs without a size or unit ID, which AdMob's AdView
     * requires first.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.loadsFail()) {
                adListener.onAdFailedToLoad(new LoadAdError());
                return;
            }
            setBackgroundColor(0xFFDDDDDD);
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }
}
