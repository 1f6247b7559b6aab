package nativeads;

import app.ads.AdEventListener;

/** Told when a preloaded native ad is ready. */
public interface NativeAdListener extends AdEventListener {
}
