/*
 * Reacts to the full-screen lifecycle of an ad shown by InterstitialAdManager.showAd, writing back
 * to the manager's shared counters and loadedAd. MyApplication.adShown is true from impression
 * until dismissal or show failure. Both of those end in afterAd.moveToNext, so the caller
 * continues whether the ad closes or never appears.
 */
package app.ads

import android.util.Log
import app.ads.InterstitialAdManager.clickCount
import app.ads.InterstitialAdManager.impressionCount
import app.ads.InterstitialAdManager.lastAdShownTime
import app.ads.InterstitialAdManager.loadedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.nortevo.MyApplication

class InterstitialShowCallback(
    private val userInitiated: Boolean,
    private val afterAd: AfterAdListener
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Log.d("AdmobAdsLogs", "Interstitial onAdDismissedFullScreenContent")
        MyApplication.adShown = false
        // Both kinds of show restart the click gate. Only automatic shows stamp lastAdShownTime,
        // which the 100 ms check in showAd reads.
        clickCount = 0
        if (!userInitiated) {
            clickCount = 0
            lastAdShownTime = System.currentTimeMillis()
        }
        afterAd.moveToNext()
        loadedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Log.d("AdmobAdsLogs", "Interstitial onAdFailedToShowFullScreenContent")
        InterstitialAdManager.progressDialog?.dismiss()
        MyApplication.adShown = false
        afterAd.moveToNext()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        MyApplication.adShown = true
        if (!userInitiated) {
            // Only automatic shows count toward the 100-impression limit that showAd checks.
            impressionCount++
        }
        // Clearing loadedAd here makes the next showAd load a new ad instead of reusing this one.
        loadedAd = null
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.d("AdmobAdsLogs", "Interstitial onAdShowedFullScreenContent")
        // The "loading ad" dialog has done its part once the ad is up.
        InterstitialAdManager.progressDialog?.dismiss()
    }
}
