// Stand-in for AdMob's native AdLoader: a load hands a placeholder NativeAd to the native listener
// (or a LoadAdError to the AdListener, see MobileAds.setLoadsFail) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        AdListener listener = builder.adListener;
        NativeAd.OnNativeAdLoadedListener nativeListener = builder.nativeListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.loadsFail()) {
                listener.onAdFailedToLoad(new LoadAdError());
                return;
            }
            nativeListener.onNativeAdLoaded(new NativeAd(listener));
            listener.onAdLoaded();
        });
    }

    public static class Builder {
        private AdListener adListener = new AdListener() {};
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        /**
         * Context and ad unit id are dropped, while AdMob loads from that ad unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are dropped, unlike AdMob, which applies them to the loaded ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
