// Stand-in for AdMob's AdListener: every event is an open no-op. i() and i0() are the minified
// names of onAdClosed and onAdClicked that one old screen overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void i() {
    }

    public void i0() {
    }
}
