package interstitial;

import app.ads.AfterAdListener;

/** Goes on once the interstitial is done. */
public interface AfterInterstitialCallback extends AfterAdListener {
}
