/*
 * Shows the language list at first start, marks the first open as done in shared preferences, and
 * preloads ads according to remote config values. onCreate fills the list, wires the select
 * button, and loads a native ad into the adView container. It may also preload an interstitial and
 * a fullscreen native for the onboarding step. navigateNext is the exit path, and the back key
 * uses it too. It either hands over to the interstitial with a callback, or starts onboarding or
 * MainActivity and finishes.
 */
package com.nortevo.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.TaskRunnable
import app.ads.FullScreenNativeAdHelper
import app.dispatch.MultiTypeHolder
import app.service.RemoteConfig
import app.ads.InterstitialAdManager
import ads.NativeAdLoader
import com.google.android.material.datepicker.SelectOrBackClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortevo.checker.thermometer.app.R
import com.nortevo.onboarding.OnboardingActivity
import analytics.AnalyticsLogger
import core.ComponentContext
import loaders.LoadCallback
import binding.AdViewBinding
import subscription.SubscriptionManager

class LanguageActivityNew : ComponentContext() {

    lateinit var recyclerView: RecyclerView

    /**
     * Back does not simply close this screen: it runs the same forward navigation as a selection,
     * then logs the event.
     */
    override fun onBackPressed() {
        navigateNext()
        AnalyticsLogger.logEvent("language_onBackPressed", "language_onBackPressed")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_language)
        AnalyticsLogger.logEvent("language_screen_visible", "language_screen_visible")

        // Writing isFirstOpen as false to MyPrefs is what lets SplashActivity skip its consent
        // branch on later launches and stop routing here because of a first open. apply writes to
        // disk asynchronously but updates the in-memory values at once.
        val sharedPref = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("isFirstOpen", false)
        editor.putString("languages", "en")
        editor.apply()

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@LanguageActivityNew)
            setHasFixedSize(true)
            // Posting defers the task to the view's message queue, so it runs after onCreate
            // returns rather than during it.
            post(TaskRunnable(this@LanguageActivityNew, 22))
        }

        findViewById<ImageView>(R.id.selectBtn).setOnClickListener(SelectOrBackClickListener(this, 5))

        val adContainer = AdViewBinding.bind(findViewById(R.id.adView))
        // An out-of-range value such as 7 becomes null and then falls back to 1, while 2 stays 2.
        // So the check below passes with either type 1 or the configured type.
        val lanAdType: Int? = RemoteConfig.getInt(1, "language_native_ad_type").let { if (it in 1 until 4) it else null }
        val shouldShowLanAd = (lanAdType ?: 1) in 1 until 4

        if (shouldShowLanAd) {
            val nativeLanID = getString(R.string.nativeLanHighId)
            val lanType = RemoteConfig.getInt(1, "language_native_ad_type")
            // The same range rule again: 0 or 5 load type 1, while 1 to 3 pass through unchanged.
            val validLanType = if (lanType !in 1 until 4) 1 else lanType
            NativeAdLoader.load(this, "language", nativeLanID, adContainer, validLanType)
        }

        // A remote config failure is read as false, so no interstitial is preloaded.
        val shouldShowInter = try {
            FirebaseRemoteConfig.getInstance().getBoolean("room_show_language_inter")
        } catch (e: Exception) {
            false
        }
        if (shouldShowInter) {
            InterstitialAdManager.loadAd(this, getString(R.string.interstitial_id), LoadCallback(18))
        }

        val showOnboarding = RemoteConfig.getBoolean("show_onboarding", true)
        if (showOnboarding) {
            val onboardingAdType = RemoteConfig.getInt(2, "onboarding_native_ad_type")
            // Valid types are 0..3 and anything else becomes 2; the fullscreen native is preloaded
            // only for type 0 with a free user.
            val validOnboardingType = if (onboardingAdType !in 0 until 4) 2 else onboardingAdType
            if (validOnboardingType == 0 && !SubscriptionManager.getInstance(this).isPremium) {
                val fullscreenNativeId = getString(R.string.nativeFullScreen)
                FullScreenNativeAdHelper.loadFullscreenNative(this, fullscreenNativeId, LoadCallback(19))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun navigateNext() {
        val showLangInter = RemoteConfig.getBoolean("room_show_language_inter", false)
        // When the interstitial flag is on, no intent is built here. The ad is shown with
        // MultiTypeHolder as its callback, and the logging, start and finish below are skipped.
        val intent = if (showLangInter) {
            InterstitialAdManager.showAd(this, getString(R.string.interstitial_id), true, MultiTypeHolder(this, 7))
            null
        } else {
            val onboarding = RemoteConfig.getBoolean("show_onboarding", false)
            if (onboarding) {
                Intent(this, OnboardingActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            }
        }

        intent?.let {
            // The event name is derived again from show_onboarding with the same false default, so
            // it matches the activity chosen above.
            val analyticsEvent = if (RemoteConfig.getBoolean("show_onboarding", false)) {
                "language_to_onboarding"
            } else {
                "language_to_dashboard"
            }
            AnalyticsLogger.logEvent(analyticsEvent, analyticsEvent)

            startActivity(it)
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            // finish removes this screen, so back from the next screen does not return to the
            // language list.
            finish()
        }
    }
}
