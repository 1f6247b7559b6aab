/*
 * Receives Google Mobile Ads lifecycle events for native ads and routes them to one of two shared
 * helpers, chosen by mode: 0 updates NativeAdHelper, and any other value updates
 * FullScreenNativeAdHelper. Load results clear the helper's isLoading flag so another request can
 * start. Failures and impressions clear its cached nativeAd and forward to its stored callback.
 * Clicks, closes and full-screen impressions update MyApplication.adShown.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.nortevo.MyApplication

/**
 * mode picks the target helper; the loaders here pass 0 for regular ads and 1 for full-screen ads.
 */
class NativeAdEventListener(@JvmField val mode: Int) : AdListener() {

    override fun onAdClicked() {
        when (mode) {
            0 -> { // Regular Native
                super.onAdClicked()
                Log.d("AdmobAdsLogs", "Native  onAdClicked:")
                MyApplication.adShown = true
            }

            else -> { // Full Screen Native
                super.onAdClicked()
                MyApplication.adShown = true
            }
        }
    }

    override fun onAdClosed() {
        when (mode) {
            0 -> { // Regular Native
                super.onAdClosed()
                Log.d("AdmobAdsLogs", "Native  onAdClosed:")
                MyApplication.adShown = false
            }

            else -> { // Full Screen Native
                super.onAdClosed()
                MyApplication.adShown = false
            }
        }
    }

    /**
     * Clearing isLoading here and in onAdLoaded is what lets the helper's next load call proceed;
     * without it every later request would log that a load is in progress and return.
     */
    override fun onAdFailedToLoad(e: LoadAdError) {
        when (mode) {
            0 -> { // Regular Native
                Log.d("AdmobAdsLogs", "native onAdFailedToLoad: ${e.message}")
                NativeAdHelper.isLoading = false
                NativeAdHelper.nativeAd = null
                NativeAdHelper.callback?.onAdFailedToLoad(e.message)
            }

            else -> { // Full Screen Native
                FullScreenNativeAdHelper.isLoading = false
                FullScreenNativeAdHelper.nativeAd = null
                FullScreenNativeAdHelper.callback?.onAdFailedToLoad(e.message)
                Log.d("AdmobAdsLogs", "NativeFullScreen onAdFailedToLoad: ${e.message}")
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> { // Regular Native
                super.onAdImpression()
                Log.d("AdmobAdsLogs", "Native  onAdImpression:")
                NativeAdHelper.nativeAd = null // reset so can load next ad
                NativeAdHelper.callback?.onAdImpression()
            }

            else -> { // Full Screen Native
                super.onAdImpression()
                // Only the full-screen branch marks an ad as shown on impression; the regular
                // branch leaves MyApplication.adShown untouched.
                MyApplication.adShown = true
                FullScreenNativeAdHelper.nativeAd = null // reset
                FullScreenNativeAdHelper.callback?.onAdImpression()
                Log.d("AdmobAdsLogs", "NativeFullScreen  onAdImpression:")
            }
        }
    }

    override fun onAdLoaded() {
        when (mode) {
            0 -> { // Regular Native
                super.onAdLoaded()
                NativeAdHelper.isLoading = false
            }

            else -> { // Full Screen Native
                super.onAdLoaded()
                FullScreenNativeAdHelper.isLoading = false
            }
        }
    }
}
