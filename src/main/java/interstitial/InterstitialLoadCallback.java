package interstitial;

import app.ads.AdLoadListener2;

/** Goes on once the interstitial is done. */
public interface InterstitialLoadCallback extends AdLoadListener2 {
}
