package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nortevo.checker.thermometer.app.R
import app.service.RemoteConfig
import app.callbacks.InterstitialPreloadListener
import subscription.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Process-wide state for one interstitial: at most one stored ad and one request in flight,
 * tracked by loadedAd and isLoading. The ad callbacks also change these fields.
 */
object InterstitialAdManager {

    var loadedAd: InterstitialAd? = null
    var isLoading = false
    var progressDialog: Dialog? = null

    // Track how many ads have been shown (max 100)
    var impressionCount = 0

    // Track original clicks
    var clickCount = 2

    // Track when the last ad was shown
    var lastAdShownTime = 0L

    /**
     * Overwritten from RemoteConfig on every automatic showAd call; 5 is only the starting value.
     */
    var clickGap = 5

    // True when a Wi-Fi, cellular or ethernet network is active
    private fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network = manager.activeNetwork ?: return false
        val networkCapabilities: NetworkCapabilities =
            manager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Does nothing offline or when ads may not be requested. With an ad already stored, the
     * listener is told at once. While a request is pending, the call is ignored and this listener
     * is never notified.
     */
    @JvmStatic fun loadAd(context: Context, adId: String, listener: AdLoadListener) {
        if (!isNetworkAvailable(context)) return
        if (!SubscriptionManager.getInstance(context).canRequestAds()) return
        if (loadedAd != null) {
            listener.onAdAvailable()
            return
        }

        if (!isLoading) {
            isLoading = true
            val request = AdRequest.Builder().build()
            InterstitialAd.load(context, adId, request, AdLoadCallback(listener))
        }
    }

    /**
     * Automatic calls (userInitiated false) pass the click gate first; user-initiated calls skip
     * it. Every path ends in afterAd.moveToNext, either here or from the show callback.
     */
    @JvmStatic fun showAd(activity: Activity, adId: String, userInitiated: Boolean, afterAd: AfterAdListener) {
        // Click validation logic
        if (!userInitiated) run clickCheck@{
            // Counts every automatic attempt. Example: with clickGap 5 and lastAdShownTime far in
            // the past, the fifth attempt after a dismissal reaches the show path.
            clickCount++
            Toast.makeText(activity, "$clickCount", Toast.LENGTH_SHORT).show()

            // Check if impression limit reached (100 impressions)
            // When 100th impression is recorded, this check will prevent showing
            if (impressionCount >= 100) {
                Log.d("AdmobAdsLogs", "Interstitial Ad impression limit reached")
            } else {
                // Get click gap from RemoteConfig (default: 5 clicks)
                clickGap = RemoteConfig.getInt(5, "room_inter_click_gap")

                Log.d("AdmobAdsLogs", "Interstitial Ad click gap not reached: $clickCount/${clickGap}")

                if (clickCount >= clickGap) {
                    // Check if last ad was shown at least 100 milliseconds ago
                    val currentTime = System.currentTimeMillis()
                    val timeSinceLastAd = currentTime - lastAdShownTime

                    // Leaving run only here falls through to the show code below; every other
                    // outcome preloads and advances without showing.
                    if (timeSinceLastAd >= 100) {
                        // If we are here, all conditions are met, proceed to show the ad
                        return@clickCheck
                    } else {
                        Log.d("AdmobAdsLogs", "Interstitial Ad timer not completed yet")
                    }
                }
            }

            // Loading starts from the second attempt, before the gap is reached.
            if (clickCount >= 2) {
                loadAd(
                    activity.applicationContext,
                    activity.getString(R.string.interstitial_id),
                    InterstitialPreloadListener(5)
                )
            }

            afterAd.moveToNext()
            return
        }

        // If ad is preloaded and ads may be requested, show it
        if (loadedAd != null && SubscriptionManager.getInstance(activity).canRequestAds()) {
            // Show progress dialog
            progressDialog = Dialog(activity, R.style.MyDialog).apply {
                setContentView(R.layout.alert_dialog_progress)
                setCancelable(false)

                if (!isShowing) {
                    try {
                        show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The half-second delay lets the progress dialog appear first. The callback is
            // attached synchronously below, so it is in place before show runs.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                loadedAd?.show(activity)
            }

            // Attach show callback
            loadedAd?.fullScreenContentCallback =
                InterstitialShowCallback(userInitiated, afterAd)
        } else {
            // If no ad is preloaded, load a new one in background
            if (SubscriptionManager.getInstance(activity).canRequestAds() && clickCount >= 2) {
                // Background load only; this call still advances without showing.
                loadAd(activity.applicationContext, adId, InterstitialPreloadListener(5))
            }
            afterAd.moveToNext()
        }
    }
}
