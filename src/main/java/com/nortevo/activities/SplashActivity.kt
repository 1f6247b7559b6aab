/*
 * Decides where a launch goes. A first open (isFirstOpen still true in MyPrefs) sends a consent
 * information update and returns. Otherwise, while freeApp is true, a one-time lifecycle coroutine
 * job and a network-dependent timer start; when freeApp is false, MainActivity opens at once.
 * showSplashAd picks between an interstitial, the application's ad manager and direct navigation,
 * and both paths end in openLanguageOrMain or openMainActivity. The timer is cancelled and cleared
 * on destroy and on back.
 */
package com.nortevo.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ScopeHolder
import androidx.lifecycle.ScopeRegistration
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleRegistry
import handlers.NavigationAndSplashListener
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateTask
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl
import com.google.firebase.remoteconfig.internal.InsetsAndConsentListener
import com.nortevo.MyApplication
import com.nortevo.checker.thermometer.app.R
import app.service.RemoteConfig
import app.ads.InterstitialAdManager
import analytics.AnalyticsLogger
import core.ComponentContext
import common.SplashTimer
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import coroutines.CoroutineLaunch
import kotlinx.coroutines.SupervisorJob
import callbacks.ActivityCallback
import startup.SplashJob
import consent.ConsentManager
import kotlinx.coroutines.Dispatchers
import com.google.android.ump.ConsentRequestParameters

class SplashActivity : ComponentContext() {

    lateinit var sharedpreferences: SharedPreferences
    @JvmField var adLoaded = false
    /**
     * Guards startLifecycleJob so its body runs at most once per activity instance.
     */
    val navigationStarted = AtomicBoolean(false)
    /**
     * Null when no timer is held; cancelTimer resets it.
     */
    var splashTimer: SplashTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val isFirstOpen = sharedpreferences.getBoolean("isFirstOpen", true)
        // Only LanguageActivityNew writes isFirstOpen as false, so this branch repeats on each
        // launch until that screen has run.
        if (isFirstOpen) {
            val context = applicationContext
            // Lazily created singleton built from the application context rather than this
            // activity.
            if (ConsentManager.instance == null) {
                ConsentManager.instance = ConsentManager(context)
            }
            val consentManager = ConsentManager.instance
            val consentCallback = InsetsAndConsentListener(10, this, consentManager)
            val requestParameters = ConsentRequestParameters.Builder().build()
            val consentInformation = consentManager.consentInformation as ConsentInformationImpl
            val successCallback = InsetsAndConsentListener(13, this, consentCallback)
            val failureCallback = NavigationAndSplashListener(consentCallback, 23)
            // Requests a consent information update on the consent executor
            synchronized(consentInformation.lock) {
                consentInformation.updateRequested = true
            }
            (consentInformation.requestLog.times.get() as Queue<Long>).add(System.currentTimeMillis())
            val requestHandler = consentInformation.requests
            val request = ConsentInfoUpdateTask(requestHandler, this, requestParameters, successCallback, failureCallback, 0)
            (requestHandler.executor as Executor).execute(request)
            // This branch returns early, so splash_on_create is not logged and neither the job nor
            // the timer starts.
            AnalyticsLogger.logEvent("splash_first_time_on_create", "splash_first_time_on_create")
            return
        } else if (sharedpreferences.getBoolean("freeApp", true)) {
            startLifecycleJob()
            startTimer()

        } else {
            // With freeApp false, the splash job, the timer and the ad are all skipped.
            openMainActivity()
        }
        AnalyticsLogger.logEvent("splash_on_create", "splash_on_create")
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Cancelling after the default back handling drops the pending timer once the user leaves.
        cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun cancelTimer() {
        splashTimer?.cancel()
        splashTimer = null
    }

    fun startTimer() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null, networkCapabilities stays null and the
        // wait is 3 seconds.
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // A Wi-Fi, cellular or Ethernet transport gives 9 × 1000 = 9000 ms; anything else gives 3
        // × 1000 = 3000 ms.
        val time = when {
            networkCapabilities != null && (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            )) -> 9
            else -> 3
        }.toLong() * 1000
        splashTimer = SplashTimer(this, time)
        splashTimer?.start()
    }

    fun startLifecycleJob() {
        // getAndSet returns the previous value, so only the first call sees false and continues.
        if (navigationStarted.getAndSet(true)) return
        // Gets the lifecycle-bound coroutine scope, creating and registering it on first use
        val registry: LifecycleRegistry = this.lifecycleRegistry
        val scopeHolder: ScopeHolder = registry.internalScopeRef
        var scope: LifecycleCoroutineScopeImpl
        // If another thread stores a scope first, compareAndSet fails and the inner loop ends
        // because the reference is no longer null. The outer loop then picks up the stored scope.
        // Only the scope that wins the race launches its registration coroutine.
        outer@ while (true) {
            val existing = (scopeHolder.reference as AtomicReference<*>).get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                scope = existing
                break
            }
            val job = SupervisorJob()
            // SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs
            // work on the main thread without re-dispatching when already on it.
            val context = com.bumptech.glide.ApiClientBuilder.plus(job, Dispatchers.Main.immediate)
            scope = LifecycleCoroutineScopeImpl(registry, context)
            val scopeRef = scopeHolder.reference as AtomicReference<Any?>
            do {
                if (scopeRef.compareAndSet(null, scope)) {
                    CoroutineLaunch.launch(scope, Dispatchers.Main.immediate, null, ScopeRegistration(scope, null, 0), 2)
                    break@outer
                }
            } while (scopeRef.get() == null)
        }
        // SplashJob runs in whichever scope ended up stored, whether it was created here or
        // already existed.
        CoroutineLaunch.launch(scope, null, null, SplashJob(this, null, 1), 3)
    }

    fun openMainActivity() {
        // Avoids starting an activity from a screen that is already finishing or destroyed, for
        // example when a callback arrives late.
        if (isFinishing || isDestroyed) return
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        AnalyticsLogger.logEvent("splash_to_dashboard", "splash_to_dashboard")
        finish()
    }

    fun openLanguageOrMain() {
        // The language screen is chosen while isFirstOpen is still true, or when
        // room_splash_to_language is on.
        if (sharedpreferences.getBoolean("isFirstOpen", true) || RemoteConfig.getBoolean(
                "room_splash_to_language",
                false
            )
        ) {
            if (!isFinishing && !isDestroyed) {
                startActivity(Intent(this, LanguageActivityNew::class.java))
                overridePendingTransition(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                AnalyticsLogger.logEvent("splash_to_language", "splash_to_language")
            }
        } else {
            openMainActivity()
            // openMainActivity finishes the activity itself, so the shared finish below is
            // skipped.
            return
        }
        // Reached on the language path whether or not the start above ran.
        finish()
    }

    companion object {
        @JvmStatic
        fun showSplashAd(activity: SplashActivity) {
            // The interstitial flag defaults to true, so with no remote value an ad is attempted.
            if (RemoteConfig.getBoolean("room_show_splash_inter", true)) {
                // A preloaded interstitial is shown with ActivityCallback; without one, the
                // application's ad manager is asked instead.
                if (activity.adLoaded) {
                    InterstitialAdManager.showAd(
                        activity,
                        activity.getString(R.string.interstitial_id),
                        true,
                        ActivityCallback(activity, 6)
                    )
                } else {
                    // The safe cast gives null for any other application class, and the screen
                    // then navigates on without an ad.
                    val myApplication = activity.getApplication() as? MyApplication
                    if (myApplication == null) {
                        Log.e(
                            "SplashActivity",
                            "Failed to cast application to MyApplication."
                        )
                        activity.openLanguageOrMain()
                        return
                    }
                    myApplication.adManager!!.showAd(
                        activity,
                        NavigationAndSplashListener(activity, 22)
                    )
                }
            } else if (RemoteConfig.getBoolean("room_show_splash_app_open", false)) {
                // With the interstitial flag off, the app-open flag (default false) shows the
                // interstitial unit with a ConsentManager as its callback. With both flags off,
                // navigation goes straight on.
                InterstitialAdManager.showAd(
                    activity,
                    activity.getString(R.string.interstitial_id),
                    true,
                    ConsentManager(activity, 3)
                )
            } else {
                activity.openLanguageOrMain()
            }
        }
    }
}
