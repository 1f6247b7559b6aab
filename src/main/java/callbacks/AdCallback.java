/*
 * Receives native-ad load events and does nothing with them, so every kind behaves the same.
 */
package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdLoadListener;
import app.ads.AdEventListener;

/** Onboarding's preload listeners: kind 27 the full-screen native ad, 28 the interstitial; the ads wait in their helpers. */
public class AdCallback implements AdLoadListener, AdEventListener {
    public AdCallback(int kind) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
