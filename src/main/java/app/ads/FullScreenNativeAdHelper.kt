/*
 * Requests a single full-screen native ad through the Google Mobile Ads AdLoader and caches it in
 * shared singleton state. loadFullscreenNative stores the caller's listener and hands back a
 * cached ad at once. Otherwise it checks connectivity and the isLoading flag, then builds a loader
 * with mode 1 of NativeAdEventListener. That listener clears isLoading on load or failure and
 * clears nativeAd after an impression, so a fresh request can start only once those callbacks have
 * run.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import callbacks.NativeAdLoadedListener

object FullScreenNativeAdHelper {
    var isLoading = false
    var nativeAd: NativeAd? = null
    var callback: AdEventListener? = null

    fun loadFullscreenNative(context: Context, adUnitId: String, callback: AdEventListener) {
        // This is replaced on every call, even one that returns early because a load is in flight,
        // so only the most recent caller receives the later load, failure and impression events.
        this.callback = callback

        // If ad already loaded, return it
        nativeAd?.let {
            callback.onNativeAdLoaded(it)
            return
        }

        // Check for internet connectivity
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // No active network, missing capabilities, or a network with none of the three checked
        // transports all count as offline.
        val isConnected = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } ?: false

        if (!isConnected) {
            Log.d("AdmobAdsLogs", "loadFullscreenNative: Internet Not Available")
            this.callback?.onNoInternet()
            return
        }

        if (isLoading) {
            Log.d("AdmobAdsLogs", "loadFullscreenNative: Native Ad Loading")
            return
        }

        isLoading = true

        val builder = AdLoader.Builder(context.applicationContext, adUnitId)
            .forNativeAd(NativeAdLoadedListener(5))
            .withAdListener(NativeAdEventListener(1))
            .withNativeAdOptions(
                NativeAdOptions.Builder().build()
            )

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
