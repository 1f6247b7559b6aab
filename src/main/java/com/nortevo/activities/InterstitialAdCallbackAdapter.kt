/*
 * Receives interstitial load callbacks and ignores them; onAdLoaded does nothing.
 */
package com.nortevo.activities

import interstitial.InterstitialListener

class InterstitialAdCallbackAdapter : InterstitialListener {
    override fun onAdLoaded() {
    }
}
