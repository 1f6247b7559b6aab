/*
 * Runs a paged onboarding flow that ends by opening the purchase screen, sometimes through an
 * interstitial ad first. onCreate sets up the pager, its tab indicator, the skip and next
 * listeners and a page-change callback. It then loads either a full-screen native ad or an inline
 * native ad, chosen by a remote-config type, and loads an interstitial when a remote flag is set.
 * updateStep sets the step label and button state for a page, but does nothing while the
 * full-screen ad container is visible. hideFullscreenAd therefore hides that container before
 * calling updateStep again.
 */
package com.nortevo.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.ads.InterstitialAdManager
import app.ads.FullScreenNativeAdHelper
import app.onboarding.OnboardingHost
import app.onboarding.OnboardingNavListener
import app.onboarding.OnboardingPagerAdapter
import app.service.RemoteConfig

import pager.PageChangeCallback

import actions.InterstitialLaunchAction

import com.google.android.material.tabs.TabLayoutMediator
import com.nortevo.checker.thermometer.app.R
import app.viewholders.ActivityOnboardingBinding
import com.nortevo.purchase.PurchaseActivity

import analytics.AnalyticsLogger

import base.BaseActivity

import ads.NativeAdLoader

import callbacks.AdCallback

class OnboardingActivity : BaseActivity(), OnboardingHost {

    public override fun onBackPressed() {
        // While the full-screen ad is showing, back only closes it and returns early, so the
        // analytics event below is not logged for that press.
        val isFullscreenAdVisible = binding.fullscreenNativeContainer.visibility == View.VISIBLE
        if (isFullscreenAdVisible) {
            hideFullscreenAd()
            return
        }
        // If there is no adapter this gives 1 - 1 = 0, so every page counts as the last one; with
        // four pages lastIndex is 3.
        val lastIndex = (binding.viewPager.adapter?.itemCount ?: 1) - 1
        if (binding.viewPager.currentItem >= lastIndex) {
            showInterstitialOrPurchase()
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        AnalyticsLogger.logEvent("onboarding_onBackPressed", "onboarding_onBackPressed")
    }

    lateinit var binding: ActivityOnboardingBinding
    var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsLogger.logEvent("onboarding_screen_visible", "onboarding_screen_visible")
        binding.viewPager.adapter = OnboardingPagerAdapter(this)
        val tabLayout = binding.pageIndicator
        val viewPager = binding.viewPager
        // The empty configuration lambda leaves each tab blank, so the tab layout acts only as a
        // page indicator.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
        binding.textSkip.setOnClickListener(OnboardingNavListener(this, 0))
        binding.btnNextStep.setOnClickListener(OnboardingNavListener(this, 1))
        binding.viewPager
            .registerOnPageChangeCallback(PageChangeCallback(this, 1))
        // Sets the label and button for the first page before any page-change callback has run.
        updateStep(0)
        // Type 0 loads a full-screen native ad; types 1 to 3 load a native ad into the ad view.
        val nativeAdType = getNativeAdType()
        if (nativeAdType != 0) {
            if (nativeAdType == 1 || nativeAdType == 2 || nativeAdType == 3) {
                NativeAdLoader.load(
                    this,
                    "onboarding",
                    this@OnboardingActivity.getString(R.string.nativeExpressId),
                        binding.adView,
                        getNativeAdType()
                )
            }
        } else {
            FullScreenNativeAdHelper.loadFullscreenNative(
                this,
                this@OnboardingActivity.getString(R.string.nativeFullScreen),
                AdCallback(27)
            )
        }
        // This is the same flag that showInterstitialOrPurchase checks, so an interstitial is only
        // shown when one was requested here.
        if (RemoteConfig.getBoolean("show_onboarding_inter", false)) {
            InterstitialAdManager.loadAd(
                this,
                getString(R.string.interstitial_id),
                AdCallback(28)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val view = window.decorView
        // Hides the navigation bar in sticky immersive mode; doing it in onStart reapplies it each
        // time the activity comes back to the foreground.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun hideFullscreenAd() {
        // Prevents starting a fragment transaction on an activity that is finishing or already
        // destroyed.
        if (isFinishing || isDestroyed) return

        val baseFragment = supportFragmentManager.findFragmentByTag("onboarding_fullscreen_native")
        if (baseFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(baseFragment)
            // Allowing state loss lets the removal go through even after the instance state has
            // been saved.
            transaction.commitAllowingStateLoss()
        }

        // The container must be hidden before updateStep runs, because updateStep returns early
        // while the container is visible.
        binding.fullscreenNativeContainer.visibility = View.GONE
        binding.textStepLabel.visibility = View.VISIBLE
        binding.bottomNavigation.visibility = View.VISIBLE
        binding.viewPager.setUserInputEnabled(true)
        updateStep(binding.viewPager.currentItem)
    }

    fun openPurchaseScreen() {
        val intent = Intent(this, PurchaseActivity::class.java).apply {
            putExtra("isFromLanguage", true)
        }
        startActivity(intent)
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        // Finishing removes onboarding from the back stack, so pressing back on the purchase
        // screen does not return here.
        finish()
        AnalyticsLogger.logEvent("onboarding_to_purchase_screen", "onboarding_to_purchase_screen")
    }

    fun showInterstitialOrPurchase() {
        // When the flag is off, the purchase screen opens directly without any ad.
        if (RemoteConfig.getBoolean("show_onboarding_inter", false)) {
            InterstitialAdManager.showAd(
                this,
                getString(R.string.interstitial_id),
                true,
                InterstitialLaunchAction(this, 16)
            )
        } else {
            openPurchaseScreen()
        }
    }

    fun updateStep(index: Int) {
        if (binding.fullscreenNativeContainer.visibility == View.VISIBLE) return

        // Any index above 2 gets the fourth step label.
        binding.textStepLabel.text = when (index) {
            0 -> getString(R.string.onboarding_step_1)
            1 -> getString(R.string.onboarding_step_2)
            2 -> getString(R.string.onboarding_step_3)
            else -> getString(R.string.onboarding_step_4)
        }

        // With four pages, index 3 is last, so the button reads get_started and skip becomes
        // INVISIBLE, which still reserves its layout space.
        val isLast = index == (binding.viewPager.adapter?.itemCount ?: 1) - 1

        binding.btnNextStep.text = if (isLast) getString(R.string.get_started) else getString(R.string.next)

        binding.textSkip.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun getNativeAdType(): Int {
            val remoteValue = RemoteConfig.getInt(2, "onboarding_native_ad_type")
            // Values outside 0..3, for example 7 or -1, fall back to type 2.
            return if (remoteValue in 0..3) remoteValue else 2
        }
    }
}
