/*
 * Only onNativeAdLoaded must be implemented, and every other event defaults to nothing.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad events. The helpers call onAdFailedToLoad and onAdImpression; the native slot is
 * written as onNativeAdFailed and onNativeAdImpression, so the first forward to the second.
 */
public interface AdEventListener {
    void onNativeAdLoaded(NativeAd nativeAd);

    default void onNoInternet() {
    }

    /**
     * An implementer that overrides this method without calling the default cuts off the forward
     * to onNativeAdFailed.
     */
    default void onAdFailedToLoad(String message) {
        onNativeAdFailed(message);
    }

    default void onAdImpression() {
        onNativeAdImpression();
    }

    default void onAdShown() {
    }

    default void onAdDismissed() {
    }

    default void onNativeAdFailed(String message) {
    }

    default void onNativeAdImpression() {
    }

    default void onNativeAdClicked() {
    }
}
