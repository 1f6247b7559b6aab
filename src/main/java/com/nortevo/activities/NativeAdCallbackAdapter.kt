/*
 * Listens for native ad loads and discards each delivered NativeAd unused.
 */
package com.nortevo.activities

import com.google.android.gms.ads.nativead.NativeAd
import nativeads.NativeAdListener

class NativeAdCallbackAdapter : NativeAdListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
    }

}
