package app.callbacks;

import app.ads.AdLoadListener;

/** Kind 5: the interstitial preload listener; the loaded ad waits in InterstitialAdManager. */
public class FunctionAdapter implements AdLoadListener {
    public FunctionAdapter(int kind) {
    }
}
