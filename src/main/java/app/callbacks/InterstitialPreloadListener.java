/*
 * Uses AdLoadListener's defaults for every event, so loads and failures cause no action here.
 */
package app.callbacks;

import app.ads.AdLoadListener;

/** Kind 5: the interstitial preload listener; the loaded ad waits in InterstitialAdManager. */
public class InterstitialPreloadListener implements AdLoadListener {
    public InterstitialPreloadListener(int kind) {
    }
}
