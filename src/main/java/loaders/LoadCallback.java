/*
 * Implements both ad listener interfaces with empty bodies; the kind passed in is not kept, and a
 * loaded native ad is left untouched.
 */
package loaders;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdLoadListener;
import app.ads.AdEventListener;

/** The language screen's preload listeners: kind 18 the interstitial, 19 the full-screen native ad; the ads wait in their helpers. */
public class LoadCallback implements AdLoadListener, AdEventListener {
    public LoadCallback(int kind) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
