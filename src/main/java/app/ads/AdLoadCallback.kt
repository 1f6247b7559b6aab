/*
 * Receives the result of a load started by InterstitialAdManager.loadAd and writes it into that
 * manager's shared loadedAd and isLoading fields before telling the listener.
 */
package app.ads

import android.util.Log
import app.ads.InterstitialAdManager.isLoading
import app.ads.InterstitialAdManager.loadedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdLoadCallback(private val listener: AdLoadListener) : InterstitialAdLoadCallback() {

    /**
     * Clearing isLoading lets the next loadAd call send a fresh request.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        loadedAd = null
        isLoading = false
        Log.d("AdmobAdsLogs", "Interstitial onAdFailedToLoad: ")
        listener.onAdLoadFailed(adError.message)
    }

    /**
     * With loadedAd set, later loadAd calls report availability at once instead of loading again.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        isLoading = false
        loadedAd = ad
        Log.d("AdmobAdsLogs", "Interstitial onAdLoaded: ")
        listener.onAdAvailable()
    }
}
