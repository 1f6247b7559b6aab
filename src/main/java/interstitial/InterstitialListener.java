package interstitial;

import app.ads.AdLoadListener;

/** Told when the preloaded interstitial is ready. */
public interface InterstitialListener extends AdLoadListener {
}
