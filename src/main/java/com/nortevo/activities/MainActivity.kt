/*
 * Hosts the bottom-navigation main screen. onCreate finds the navigation controller through the
 * host view and links it to the bottom bar. It then sets up the home banner, the application's ad
 * manager, a service client, and a rating prompt driven by a launch counter. The controller must
 * be found first; without one, onCreate throws before any of that setup runs. Leaving from the
 * home destination takes two back presses, onResume hides the banner for premium users, and
 * onDestroy disconnects the service client and shuts down the executor created in onCreate.
 */
package com.nortevo.activities

import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import app.tasks.TaskRunnable
import app.listeners.DialogDismissListener
import app.listeners.RatingSubmitListener
import navimpl.NavigationControllerImpl
import subscription.SubscriptionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.NoOpListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortevo.MyApplication
import com.nortevo.checker.thermometer.app.R
import com.nortevo.models.WeatherInfoModel
import base.BaseActivity
import settings.listeners.RatingChangeListener
import ads.BannerAdManager
import client.ServiceClient
import client.ServiceClientBuilder
import compat.ActivityApi28
import sequences.SequenceFunction
import callbacks.ActivityCallback
import handlers.NavigationAndSplashListener
import nav.BackStackEntry
import nav.NavigationController
import navui.BottomNavDestinationListener
import adevents.AdCallback
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class MainActivity : BaseActivity() {

    /**
     * Set only in onCreate from the controller found through the host view; onBackPressed reads
     * its current back stack entry.
     */
    lateinit var navController: NavigationController
    lateinit var adContainer: FrameLayout
    /**
     * True after the first back press on home; a second press while it is true moves the task to
     * the back.
     */
    var exitPressed = false
    lateinit var executor: ExecutorService
    var adLoader: ServiceClient? = null
    var rateDialogShown = false
    /**
     * Passed as the update listener of the service client built in onCreate.
     */
    val consentHelper: NoOpListener = NoOpListener(26)

    companion object {
        // Held on the class rather than the instance; each onCreate replaces it with a fresh
        // WeatherInfoModel.
        @JvmField
        var weatherInfo: WeatherInfoModel? = null
    }

    override fun onBackPressed() {
        // Only the home destination gets the two-press exit; every other destination uses the
        // default back behaviour.
        if (navController.impl.currentBackStackEntry().destination.id == R.id.navigation_home) {
            if (exitPressed) {
                // moveTaskToBack keeps the activity and its task alive instead of finishing them.
                super.moveTaskToBack(true)
                return
            }
            exitPressed = true
            Toast.makeText(this, R.string.tap_again_to_exit, Toast.LENGTH_SHORT).show()
            // Handler() binds to the calling thread's looper, here the main thread, and the task
            // runs 2000 ms after the first press.
            Handler().postDelayed(TaskRunnable(this, 23), 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        weatherInfo = WeatherInfoModel()
        // Both branches yield the host view or throw; API 28 and later use requireViewById through
        // the compat wrapper.
        val navHostFragment: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityApi28.requireViewById(this, R.id.nav_host_fragment) as View
        } else {
            findViewById<View>(R.id.nav_host_fragment)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
        // Walks up from the host view and takes the first navigation controller attached to it
        val parentViews = generateSequence(navHostFragment, SequenceFunction(6))
        val controllerLookup = SequenceFunction(7)
        // The sequence is lazy, so views are mapped only until the first non-null controller is
        // reached. With none, controller is null and onCreate ends in the IllegalStateException
        // below.
        val mapped = parentViews.map(controllerLookup)
        val controllers = mapped.filterNotNull()
        val iterator = controllers.iterator()
        val controller: NavigationController? = if (iterator.hasNext()) iterator.next() as NavigationController else null
        if (controller != null) {
            this.navController = controller
            navView.setOnItemSelectedListener(NavigationAndSplashListener(this.navController, 25))
            // The weak reference lets the destination listener refer to the bottom bar without the
            // controller's listener list keeping it alive.
            val bottomNavigationViewWeakReference: WeakReference<BottomNavigationView> = WeakReference<BottomNavigationView>(navView)
            val listener = BottomNavDestinationListener(bottomNavigationViewWeakReference, this.navController)
            val controllerImpl: NavigationControllerImpl = this.navController.impl
            controllerImpl.destinationListeners.add(listener)
            val backStack = controllerImpl.backStack
            // The listener is added after the current destination was reached, so it is told about
            // the top back stack entry now, with computeArguments run on that entry first. With an
            // empty back stack it waits for the first change.
            if (!backStack.isEmpty()) {
                val last = backStack.last() as BackStackEntry
                val owner = controllerImpl.controller
                val destination = last.destination
                last.entryImpl.computeArguments()
                listener.onDestinationChanged(owner, destination)
            }
            navView.setOnItemSelectedListener(NavigationAndSplashListener(this@MainActivity, 20))
            adContainer = findViewById<FrameLayout>(R.id.adView)
            val shimmerLayout: View = findViewById<View>(R.id.shimmerLayout)
            // If reading remote config throws, the banner is shown by default.
            val showBanner = try {
                FirebaseRemoteConfig.getInstance().getBoolean("show_home_banner")
            } catch (e: Exception) {
                true
            }
            if (showBanner) {
                BannerAdManager.getInstance(this).loadBanner(this, this.adContainer, shimmerLayout)
            } else {
                this.adContainer.visibility = View.GONE
            }
            try {
                // A non-MyApplication application skips binding. A null adManager throws inside
                // the try, where it is only printed.
                val app: Application = this.application
                if (app is MyApplication) {
                    app.adManager!!.bindActivity(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Created here and shut down in onDestroy.
            this.executor = Executors.newCachedThreadPool()
            val adCallback = AdCallback(20)
            // The builder takes the consent helper and ad callback before build. connect starts
            // the client, and onDestroy disconnects it.
            val conf = ServiceClientBuilder(this)
            conf.updateListener = consentHelper
            conf.callback = adCallback
            val adLoader = conf.build()
            this.adLoader = adLoader
            adLoader.connect(ActivityCallback(this, 5))
            val mainActivity = this@MainActivity
            val subscriptionManager = SubscriptionManager.getInstance(mainActivity)
            // A missing rateCount reads as 9, so the first launch stores 10, and the third stores
            // 12 and shows the prompt. After that it shows on every twelfth launch (24, 36 and so
            // on) while isNotRated is false.
            val currentCount = subscriptionManager.preferences.getInt("rateCount", 9) + 1
            val editor = subscriptionManager.preferences.edit()
            subscriptionManager.editor = editor
            editor.putInt("rateCount", currentCount)
            // apply updates the in-memory preferences at once, so the read below already sees the
            // new count.
            subscriptionManager.editor.apply()
            if (!SubscriptionManager.getInstance(this).preferences.getBoolean("isNotRated", false) && SubscriptionManager.getInstance(this).preferences.getInt("rateCount", 9) % 12 == 0) {
                val dialog = Dialog(this@MainActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.lib_material_fragment_rating)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dialogWindow = dialog.window!!
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.attributes.windowAnimations = R.style.DialogAnimation
                dialogWindow.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                val cancelBtn: ImageView? = dialog.findViewById<ImageView>(R.id.cancelBtn)
                val rateFloatBTn: Button? = dialog.findViewById<Button>(R.id.rateFloatBTn)
                val ratingBar: RatingBar? = dialog.findViewById<RatingBar>(R.id.bt_ratingBar)
                ratingBar!!.setNumStars(5)
                val feedbackET: EditText? = dialog.findViewById<EditText>(R.id.feedbackET)
                val ratingStatusTV: TextView? = dialog.findViewById<TextView>(R.id.ratingStatusTV)
                // The same one-element array is passed to both the rating-change and the submit
                // listeners, giving them one shared mutable slot for the rating.
                val rating = floatArrayOf(0.0f)
                ratingBar.setOnRatingBarChangeListener(
                    RatingChangeListener(
                        this,
                        rating,
                        ratingBar,
                        feedbackET,
                        rateFloatBTn,
                        ratingStatusTV,
                        1
                    )
                )
                cancelBtn!!.setOnClickListener(DialogDismissListener(dialog, 8))
                rateFloatBTn!!.setOnClickListener(RatingSubmitListener(this, rating, feedbackET, dialog, 2))
                dialog.show()
            }
            return
        } else {
            // Reached when no navigation controller is found from the host view.
            throw IllegalStateException("Activity $this does not have a NavController set on 2131296699")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // adLoader stays null if onCreate never reached the client setup, hence the safe call.
        adLoader?.disconnect()
        executor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        MyApplication.adShown = false
        // For premium users the banner container is hidden on every resume, even if a banner was
        // loaded in onCreate.
        if (SubscriptionManager.instance.isPremium) {
            adContainer.visibility = View.GONE
        }
    }
}
