/*
 * Shows the splash screen, then opens the language screen on first open or the main screen on
 * later opens. On first open, consent is gathered first, and the ad SDK is initialized only if
 * consent allows ads; later opens initialize it at once. Either path then starts a 3- or 9-second
 * countdown. When it finishes, an interstitial is shown, and that ad's callback starts the next
 * activity. The isFirstOpen preference is read at each decision point but never written here. The
 * timer is cancelled on destroy and on back press.
 */
package com.nortevo.activities

import adsettings.AdsHelper
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.nortevo.checker.thermometer.app.R
import consent.ConsentManager
import interstitial.InterstitialAds
import interstitial.AfterInterstitialCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nativeads.NativeAdLoader
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivityNew : AppCompatActivity() {
    private lateinit var preferences: SharedPreferences
    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards against initializing the SDK twice; it is set only after MobileAds.initialize
     * returns.
     */
    private val adsInitialized = AtomicBoolean(false)
    /**
     * Whole seconds remaining, rounded up: with 2500 ms left, onTick stores 2 + 1 = 3.
     */
    private var secondsLeft: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        if (preferences.getBoolean("isFirstOpen", true)) {
            requestConsent()
        } else {
            initializeMobileAdsSdk()
            startCountdown()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    private fun startCountdown() {
        // Total wait in seconds, converted to milliseconds with one tick per second; for example,
        // 3 gives a 3000 ms timer.
        val delay = if (AdsHelper.useLongSplashDelay(this)) 9L else 3L
        countDownTimer = object : CountDownTimer(delay * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                secondsLeft = (millisUntilFinished / 1000) + 1
            }

            override fun onFinish() {
                secondsLeft = 0
                cancelTimer()
                // The interstitial shows only after the countdown, so the splash stays up for the
                // full delay.
                showInterstitialAd()
            }
        }.start()
    }

    private fun showInterstitialAd() {
        InterstitialAds.showInterstitial(this,
            getString(R.string.interstitial_id), true, object : AfterInterstitialCallback {
                override fun moveToNext() {
                    // isFirstOpen defaults to true, so an unset key routes to the language screen.
                    val nextActivity = if (preferences.getBoolean("isFirstOpen", true)) {
                        LanguageActivityNew::class.java
                    } else {
                        MainActivity::class.java
                    }

                    // The ad callback can arrive after the activity is already closing; starting
                    // another screen is then skipped.
                    if (!isFinishing && !isDestroyed) {
                        startActivity(Intent(this@SplashActivityNew, nextActivity))
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                        finish()
                    }
                }
            })
    }

    private fun cancelTimer() {
        // The field is set to null after cancelling, so repeated calls from onFinish, back press
        // and onDestroy do nothing extra.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Back also cancels the countdown, so no interstitial or navigation fires after leaving.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelTimer()
    }

    private fun requestConsent() {
        val consentManager = ConsentManager.getInstance(applicationContext)
        consentManager.gatherConsent(this) { error ->
            error?.let {
                Log.w("SplashActivityNew", String.format("%s: %s", it.errorCode, it.message))
            }
            // Without ad consent the SDK stays uninitialized, but the countdown below still runs,
            // so the app still advances.
            if (consentManager.canRequestAds()) {
                initializeMobileAdsSdk()
            }
            startCountdown()
        }
    }

    private fun initializeMobileAdsSdk() {
        if (adsInitialized.get()) return

        lifecycleScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    MobileAds.initialize(this@SplashActivityNew)
                    adsInitialized.set(true)
                    InterstitialAds.preloadInterstitial(
                        this@SplashActivityNew,
                        getString(R.string.interstitial_id),
                        InterstitialAdCallbackAdapter()
                    )
                    // The language screen comes next on the first launch, so preload its native ad
                    if (preferences.getBoolean("isFirstOpen", true)) {
                        NativeAdLoader.load(
                            this@SplashActivityNew,
                            getString(R.string.nativeLanHighId),
                            NativeAdCallbackAdapter()
                        )
                    }
                }
            } catch (e: Exception) {
                // Initialization failures are only logged; the countdown still leads on to the
                // next screen.
                Log.e("AdsInitialization", "Error initializing Mobile Ads SDK", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the navigation bar in sticky immersive mode, reapplied on each resume.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
