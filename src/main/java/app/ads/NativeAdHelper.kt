/*
 * Loads regular native ads into a shared cache and binds a loaded ad to a caller-supplied
 * NativeAdView. loadNative mirrors the full-screen helper: it records the listener and returns a
 * cached ad if there is one. Otherwise it requires a Wi-Fi, cellular or Ethernet network and no
 * load in flight, then starts an AdLoader with mode 0 of NativeAdEventListener, which later resets
 * isLoading and nativeAd. populateNativeAdView keeps no state of its own; it registers the asset
 * views, fills them from the ad, then attaches the ad and places the view in a container.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import callbacks.NativeAdLoadedListener

object NativeAdHelper {
    var isLoading = false
    var nativeAd: NativeAd? = null
    var callback: AdEventListener? = null

    fun loadNative(context: Context, adUnitId: String, callback: AdEventListener) {
        this.callback = callback

        // If ad already loaded, return it
        nativeAd?.let {
            // The cached ad is handed out without a network check and stays cached until an
            // impression clears it, so repeated calls before it is displayed all receive the same
            // ad.
            callback.onNativeAdLoaded(it)
            return
        }

        // Check for internet connectivity
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val isConnected = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } ?: false

        if (!isConnected) {
            Log.d("AdmobAdsLogs", "loadNative: Internet Not Available")
            this.callback?.onNoInternet()
            return
        }

        // The connectivity check runs before this guard, so a caller who is offline gets
        // onNoInternet even when a request is already pending.
        if (isLoading) {
            Log.d("AdmobAdsLogs", "loadNative: Native Ad Loading")
            return
        }

        isLoading = true

        val builder = AdLoader.Builder(context.applicationContext, adUnitId)
            .forNativeAd(NativeAdLoadedListener(4))
            .withAdListener(NativeAdEventListener(0))
            .withNativeAdOptions(
                NativeAdOptions.Builder().build()
            )

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        nativeAdLayout: FrameLayout,
        mediaView: MediaView?,
        headlineView: TextView,
        bodyView: TextView,
        iconImage: ImageView,
        actionButton: AppCompatButton
    ) {
        // Register the asset views with the ad view.
        if (mediaView != null) {
            // Without a MediaView, the ad's media content is neither registered nor bound.
            adView.mediaView = mediaView
        }
        adView.headlineView = headlineView
        adView.bodyView = bodyView
        adView.callToActionView = actionButton
        adView.iconView = iconImage

        // Set the text views.
        headlineView.text = nativeAd.headline

        mediaView?.let { view -> nativeAd.mediaContent?.let { view.setMediaContent(it) } }
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's and the button's space in the layout, while a missing
            // icon below uses GONE and collapses its space.
            bodyView.visibility = View.INVISIBLE
        } else {
            bodyView.visibility = View.VISIBLE
            bodyView.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            actionButton.visibility = View.INVISIBLE
        } else {
            actionButton.visibility = View.VISIBLE
            actionButton.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            iconImage.visibility = View.GONE
        } else {
            iconImage.setImageDrawable(nativeAd.icon?.drawable)
            iconImage.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
        // Asset views are registered before setNativeAd, and the container is cleared before
        // adding, so the frame ends up holding only this ad view.
        nativeAdLayout.removeAllViews()
        nativeAdLayout.addView(adView)
    }
}
