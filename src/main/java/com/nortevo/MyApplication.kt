/*
 * Starts process-wide services when the app launches and tracks activities so that an app-open ad
 * can be offered when the whole app returns to the foreground. onCreate sets up Firebase and
 * remote config defaults, then registers this object for both per-activity callbacks and process
 * lifecycle events, then creates the ad manager and opens the preferences. onActivityStarted
 * records the started activity, and onStart reads that record later. onActivityResumed styles the
 * system bars and attaches an insets listener. The ad manager has to exist before any activity
 * starts, because both of those callbacks dereference it with !!.
 */
package com.nortevo

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleOwner

import ads.AppOpenAdManager
import ads.NotificationChannelFactory

import appcompat.CompatActivity

import callback.AdShowCallback

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.InsetsAndConsentListener
import com.nortevo.activities.SplashActivity
import com.nortevo.purchase.PurchaseActivity

import compat.ChannelSupport

import edgetoedge.BarStyle
import edgetoedge.BarStyler
import edgetoedge.BarStylerApi26
import edgetoedge.BarStylerApi29
import edgetoedge.BarStylerBase
import edgetoedge.DarkModeDetector
import edgetoedge.ScrimColors

import viewcompat.InsetsSupport

/**
 * Receives activity lifecycle callbacks from itself and DefaultLifecycleObserver callbacks such as onStart.
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Updated only when the ad manager reports no ad showing, so while an ad is up this keeps the
     * last activity started before it.
     */
    var currentActivity: Activity? = null
    lateinit var preferences: SharedPreferences
    var activityCount = 0
    var adManager: AppOpenAdManager? = null

    companion object {
        /**
         * Static flag read in onStart: while it is true, no app-open ad is requested.
         */
        @JvmField var adShown = false
    }

    override fun onCreate() {
        super<Application>.onCreate()

        FirebaseApp.initializeApp(this)

        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.setUserProperty("room_build_type", "live")

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Uses a minimum fetch interval of 3600 seconds, so fetches within an hour of a successful
        // one may be served from cached values.
        val builder = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600).build()
        firebaseRemoteConfig.setConfigSettingsAsync(builder)

        // In-app defaults apply until a fetched config is activated, and they stay in effect if
        // fetching fails.
        val defaultParams = mapOf(
            "room_show_splash_inter" to true,
            "room_show_splash_app_open" to false,
            "room_splash_to_language" to false,
            "language_native_ad_type" to 1,
            "room_show_language_inter" to false,
            "onboarding_native_ad_type" to 0,
            "show_onboarding" to true,
            "show_onboarding_inter" to false,
            "show_purchase_inter" to false,
            "show_home_banner" to true,
            "room_inter_click_gap" to 5
        )
        firebaseRemoteConfig.setDefaultsAsync(defaultParams)
        // The result is not awaited, so values read soon after launch may still be the defaults
        // above.
        firebaseRemoteConfig.fetchAndActivate()

        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Created inside onCreate, before any activity callback can run, which the !! in
        // onActivityStarted and onStart depends on.
        adManager = AppOpenAdManager(this)

        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // Notification channels exist only from API 26, so this block is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare()
            val channel = NotificationChannelFactory.create()
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (!adManager!!.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is CompatActivity) {
            // lays the window out edge to edge: transparent status bar, scrimmed navigation bar
            val detectDarkMode = DarkModeDetector.instance
            val statusBarStyle = BarStyle(0, 0, detectDarkMode)
            val navigationBarStyle = BarStyle(ScrimColors.lightScrim, ScrimColors.darkScrim, detectDarkMode)
            val decorView = activity.window.decorView
            // Both flags come from the same detector call on the same resources, so the status and
            // navigation bars always get the same dark setting.
            val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
            val navigationBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
            val sdkInt = Build.VERSION.SDK_INT
            // Chooses the styler by API level: 29 and up gets BarStylerApi29, 26 to 28 gets
            // BarStylerApi26, and anything lower gets BarStylerBase.
            val barStyler: BarStyler =
                if (sdkInt >= Build.VERSION_CODES.Q) BarStylerApi29() else if (sdkInt >= Build.VERSION_CODES.O) BarStylerApi26() else BarStylerBase()
            barStyler.applyStyles(
                statusBarStyle, navigationBarStyle, activity.window, decorView,
                statusBarIsDark, navigationBarIsDark
            )
            val contentView = activity.findViewById<View>(android.R.id.content)
            val insetsListener = InsetsAndConsentListener(7, this, activity)
            InsetsSupport.setInsetsListener(contentView, insetsListener)
        } else {
            Log.d("Insets", "Activity is not AppCompatActivity, skipping insets.")
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Called by the process lifecycle when the app as a whole comes to the foreground, not once
     * per activity. It uses the activity recorded by onActivityStarted.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity
        // No ad is requested over the splash or purchase screens.
        if (activity !is SplashActivity && activity !is PurchaseActivity) {
            val manager = adManager!!
            val current = currentActivity!!
            // A missing freeApp entry counts as true, so the ad is requested unless that
            // preference has been stored as false.
            if (!adShown && manager.application.preferences.getBoolean("freeApp", true)) {
                manager.showAdIfAvailable(current, AdShowCallback(6))
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

}
