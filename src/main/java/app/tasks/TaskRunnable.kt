/*
 * Runs one of twenty-seven steps chosen by kind, casting target to whatever type that step needs.
 * A kind paired with a target of another type throws ClassCastException when run; only cancelJob
 * accepts a null target. The class keeps no state beyond its two fields: each step reads and
 * writes fields of its own target, guarding with null checks or locks where that target is shared
 * across threads. Most steps return at once, but the default branch keeps its thread until the
 * scheduler reports no more work.
 */
package app.tasks

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.internal.play_billing.w_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.google.firebase.installations.FirebaseInstallations
import com.nortevo.activities.LanguageActivityNew
import com.nortevo.activities.MainActivity
import com.nortevo.checker.thermometer.app.R
import com.nortevo.models.LanguageModel
import com.nortevo.models.Parameters
import com.nortevo.purchase.PurchaseActivity
import com.nortevo.ui.outdoor.OutdoorFragmentN
import windowing.ActivityHost
import app.windowing.DrawSyncExecutor
import windowing.HostActivity
import analytics.AnalyticsLogger
import app.onboarding.NativeFullScreenAdFragment
import recreate.RecreateHelper
import recreate.RecreateWatcher
import emoji.FontMetadataLoader
import androidx.core.content.res.ResourcesCompat
import java.io.ByteArrayInputStream
import java.util.Locale
import kotlinx.coroutines.Job
import pages.EmojiFont
import fragments.BaseFragment
import tracing.TraceHelper
import animation.AnimationRenderer
import animation.AsyncResultTask
import animation.ResultListener
import adapters.LanguageAdapter
import actions.AdErrorAction
import dispatch.PairTask
import callbacks.CallbackDispatcher
import billing.BillingConnection
import streams.StreamHandler
import events.EventSource
import eventimpl.EventSourceImpl
import search.CityLookupTask
import services.ServiceLookup
import scheduling.DelayScheduler
import fieldicons.DropdownIconDelegate
import fieldicons.IconToggleDelegate
import fonts.TypefaceFactory

/** Runnable that performs one of several posted tasks on [target], chosen by [kind]. */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Kinds 0 to 25 each map to their own step. Any other value, including a negative one, runs
     * runDelayedTasks.
     */
    override fun run() {
        when (kind) {
            0 -> settleSideSheet()
            1 -> dispatchPauseAndStop()
            2 -> run2()
            3 -> run3()
            4 -> invalidateOptionsMenu()
            5 -> runPendingDrawAction()
            6 -> handleHostPosted()
            7 -> cancelJob()
            8 -> animateIcon()
            9 -> syncDropdownIcon()
            10 -> relayoutTextInput()
            11 -> showSkipButton()
            12 -> recreateActivity()
            13 -> run13()
            14 -> loadFontMetadata()
            15 -> run15()
            16 -> showLastWeather()
            17 -> restoreChildFragments()
            18 -> handleStream()
            19 -> setAnimationProgress()
            20 -> deliverResult()
            21 -> subscribeFontEvents()
            22 -> showLanguages()
            23 -> resetExitPressed()
            24 -> showLocationAddress()
            25 -> showSoftInput()
            else -> runDelayedTasks()
        }
    }

    private fun settleSideSheet() {
        val self = target as SettleTracker
        // runnablePosted is cleared before anything else, so it already reads false when settleTo
        // is called on the settling path.
        self.runnablePosted = false
        val sideSheetBehavior = self.behavior as SideSheetBehavior<*>
        val viewDragHelper = sideSheetBehavior.viewDragHelper
        // While the drag helper is still settling, this step is scheduled again. Once it stops,
        // the target state is applied only when state equals 2.
        if (viewDragHelper == null || !viewDragHelper.continueSettling()) {
            // If the drag helper is missing, settling counts as finished at once.
            if (sideSheetBehavior.state == 2) {
                sideSheetBehavior.setStateInternal(self.targetState)
            }
        } else {
            self.settleTo(self.targetState)
        }
    }

    private fun dispatchPauseAndStop() {
        // Both lifecycle events go to the same registry, and the counters are read once per run.
        val self = target as ProcessLifecycleOwner
        val registry = self.registry
        val resumedCount = self.resumedCounter
        // A zero resumed count marks the pause; with a non-zero count neither event may fire,
        // since pauseSent stays as it was.
        if (resumedCount == 0) {
            self.pauseSent = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        // ON_STOP is dispatched only once pauseSent is set, and the first branch sets pauseSent just before
        // dispatching ON_PAUSE. This keeps stop from coming before pause.
        if (self.startedCounter == 0 && self.pauseSent) {
            // ON_STOP is dispatched before stopSent is set, so stopSent becomes true only after
            // the registry has handled the event.
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            self.stopSent = true
        }
    }

    private fun run2() {
        val self = target as e_2
        self.m()
    }

    private fun run3() {
        val self = target as FirebaseInstallations
        FirebaseInstallations.registerInBackground(self)
    }

    private fun invalidateOptionsMenu() {
        val self = target as HostActivity
        self.invalidateOptionsMenu()
    }

    private fun runPendingDrawAction() {
        val self = target as DrawSyncExecutor
        // The action is read once into a local, so it is the same object that gets run and then
        // cleared.
        val action = self.pendingAction
        if (action != null) {
            // If run throws, the next line is skipped and pendingAction stays set, so a later run
            // of this step would run it again.
            action.run()
            self.pendingAction = null
        }
    }

    private fun handleHostPosted() {
        val self = target as ActivityHost
        ActivityHost.handlePosted(self)
    }

    private fun cancelJob() {
        // The nullable cast lets a null target pass; then nothing happens.
        val self = target as Job?
        if (self != null) {
            // A null cause cancels the job without a specific exception.
            self.cancel(null)
        }
    }

    private fun animateIcon() {
        val self = target as IconToggleDelegate
        self.animateIcon(true)
    }

    private fun syncDropdownIcon() {
        val self = target as DropdownIconDelegate
        // Popup state is read once, so the end icon and popupShowing get the same value even if
        // the popup changes right after.
        val isShowing = self.dropdownView.isPopupShowing()
        self.setEndIconChecked(isShowing)
        self.popupShowing = isShowing
    }

    private fun relayoutTextInput() {
        val self = target as TextInputLayout
        // Only the inner input frame is asked to lay out again, not the whole TextInputLayout.
        self.inputFrame.requestLayout()
    }

    private fun showSkipButton() {
        val self = target as NativeFullScreenAdFragment
        val binding = self.binding
        // When the binding is null, the skip button is left as it is.
        if (binding != null) {
            binding.skipButton.setVisibility(View.VISIBLE)
        }
    }

    private fun recreateActivity() {
        val activity = target as Activity
        // A finishing activity is left alone; recreating it would be pointless.
        if (!activity.isFinishing()) {
            val handler = RecreateHelper.mainHandler
            val relaunchMethod = RecreateHelper.relaunchMethod
            // From API 28 (P) onward the plain platform call is always used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.recreate()
            } else {
                // On API 26 or 27 with no reflective relaunch method available, there is nothing
                // to drive the manual path, so the plain call is used.
                if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) && relaunchMethod == null) {
                    activity.recreate()
                } else if (RecreateHelper.stopMethod == null && RecreateHelper.legacyStopMethod == null) {
                    activity.recreate()
                } else {
                    try {
                        // The token and activity thread come from reflective fields; if either is
                        // null, the plain recreate is used further down.
                        val token = RecreateHelper.tokenField.get(activity)
                        if (token != null) {
                            val activityThread = RecreateHelper.activityThreadField.get(activity)
                            if (activityThread != null) {
                                val application = activity.getApplication()
                                // The watcher is registered before the relaunch, so it sees the
                                // lifecycle callbacks the relaunch triggers.
                                val callbacks = RecreateWatcher(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                                // This task is posted to the main handler with the watcher and
                                // token before the relaunch starts.
                                handler.post(PairTask(18, callbacks, token))
                                try {
                                    // On API 26/27 the activity is relaunched through reflection
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                                        // relaunchMethod cannot be null here, because the earlier
                                        // API 26/27 branch already handled the null case. The nine
                                        // arguments are passed in the order the reflected method
                                        // takes them.
                                        relaunchMethod?.invoke(
                                            activityThread,
                                            token,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // Posted in finally, so the application and watcher are handed
                                    // on even when the relaunch throws.
                                    handler.post(PairTask(19, application, callbacks))
                                }
                            } else {
                                activity.recreate()
                            }
                        } else {
                            activity.recreate()
                        }
                    } catch (e: Throwable) {
                        // Any failure on the reflective path, including a missing or inaccessible
                        // field, ends in a plain recreate.
                        activity.recreate()
                    }
                }
            }
        }
    }

    private fun run13() {
        val self = target as AdErrorAction
        val connection = (self.activity as PurchaseActivity).billingClient
        // The callback wraps the action with kind 13, and the same callback object goes to both
        // the request and the timeout task.
        val callback = CallbackDispatcher(self, 13)
        // executeAsync gets the request, a 30000 timeout, a task to run on timeout, the
        // connection's UI handler and its background executor. A null return means the work was
        // not started.
        if (BillingConnection.executeAsync(
                com.google.android.gms.internal.consent_sdk.h_2(connection, callback, "subs"),
                30000L,
                PairTask(16, connection, callback),
                connection.uiHandler(),
                connection.backgroundExecutor()
            ) == null
        ) {
            // On that path the connection's failure result is logged with 25 and 9, then passed
            // straight to the callback, so the caller always gets an answer.
            val second = connection.failureResult()
            connection.logResult(25, 9, second)
            val sharedList = s_2.v
            callback.deliver(second, w_2.y)
        }
    }

    private fun loadFontMetadata() {
        val self = target as FontMetadataLoader
        synchronized(self.lock) {
            // With no callback there is no one to report to, so the font is not fetched at all.
            if (self.callback == null) {
                return
            }
        }
        try {
            val fontInfo = self.fetchFont()
            val code = fontInfo.resultCode
            if (code == 2) {
                synchronized(self.lock) {
                }
            }
            if (code != 0) {
                // Any non-zero result ends here; for example a result of 1 gives the message
                // "fetchFonts result is not OK. (1)", which the outer catch passes to onFailed.
                throw RuntimeException("fetchFonts result is not OK. ($code)")
            }
            val value: EmojiFont
            try {
                val traceId = TraceHelper.marker
                // Trace sections nest: this outer one is closed by the outer finally, and the
                // inner one is closed by its own finally, even when building the metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = self.context
                // The typeface is built from the single fetched font, and the same font's uri is
                // mapped into a buffer for the metadata.
                val typeface1 = TypefaceFactory.impl.createFromFonts(context, arrayOf(fontInfo), 0)
                val byteBuffer = AnalyticsLogger.mapFile(self.context, fontInfo.uri)
                value = if (byteBuffer != null && typeface1 != null) {
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        EmojiFont(typeface1, com.bumptech.glide.WeatherConditionText.fontMetadata(byteBuffer))
                    } finally {
                        val traceId2 = TraceHelper.marker
                        Trace.endSection()
                    }
                } else {
                    // A missing buffer or typeface is treated as a failure and reported through
                    // onFailed.
                    throw RuntimeException("Unable to open file.")
                }
            } finally {
                val traceId1 = TraceHelper.marker
                Trace.endSection()
            }
            synchronized(self.lock) {
                // The callback is read again under the lock, so a callback cleared while the font
                // loaded is not called.
                val loadCallback = self.callback
                loadCallback?.onLoaded(value)
            }
            // cleanUp runs after the report on both the success and the failure path.
            self.cleanUp()
        } catch (e: Throwable) {
            synchronized(self.lock) {
                val loadCallback = self.callback
                loadCallback?.onFailed(e)
            }
            self.cleanUp()
        }
    }

    private fun run15() {
        val self = target as CarouselLayoutManager
        self.refreshKeylineState()
    }

    private fun showLastWeather() {
        val self = target as OutdoorFragmentN
        // Twelve values are passed straight from Parameters in a fixed order; the fragment
        // receives whatever those fields hold at this moment.
        self.displayWeather(
            Parameters.LastTemperature,
            Parameters.LastHumidity,
            Parameters.LastWeatherIcon,
            Parameters.LastFeelsLike,
            Parameters.LastPressure,
            Parameters.windSpeed,
            Parameters.sunrise,
            Parameters.sunset,
            Parameters.weatherDes,
            Parameters.visibility,
            Parameters.windDirection,
            Parameters.mainId
        )
    }

    private fun restoreChildFragments() {
        val self = target as BaseFragment
        val childManager = self.childManager
        // The saved state is restored into the child manager's state store.
        childManager.stateStore.restoreState(self.savedState)
        // Cleared afterward so the same state is not restored twice.
        self.savedState = null
    }

    private fun handleStream() {
        val self = target as ByteArrayInputStream
        StreamHandler.handle(self)
    }

    private fun setAnimationProgress() {
        val self = target as AnimationRenderer
        val permit = self.progressLock
        val layer = self.layer
        // With no layer there is nothing to update, and the permit is not touched.
        if (layer != null) {
            try {
                permit.acquire()
                // Progress is the animator's current fraction, set while the permit is held so it
                // does not overlap other holders of the same semaphore.
                layer.setProgress(self.animator.animatedFraction())
            } catch (e: InterruptedException) {
            } finally {
                permit.release()
            }
        }
    }

    private fun deliverResult() {
        val self = target as AsyncResultTask
        // With no outcome yet, nothing is delivered.
        val outcome = self.outcome ?: return
        val result = outcome.value
        if (result != null) {
            // The listeners are copied while holding the task's monitor, so changes to
            // self.listeners during delivery do not affect this loop. Listeners are still called
            // while the monitor is held.
            synchronized(self) {
                val internalListenerList = ArrayList(self.listeners)
                val size = internalListenerList.size
                for (i in 0 until size) {
                    val listener = internalListenerList.get(i) as ResultListener
                    listener.onResult(result)
                }
            }
        } else {
            // A null value is treated as failure, and the outcome's error goes to notifyFailure.
            val exception = outcome.error
            self.notifyFailure(exception)
        }
    }

    private fun subscribeFontEvents() {
        val self = target as EmojiFont
        val customEventListener = self.source as EventSource
        (customEventListener as EventSourceImpl).subscribe(CallbackDispatcher(self, 19))
    }

    private fun showLanguages() {
        val self = target as LanguageActivityNew
        // Sixteen entries are added in a fixed order. Each has an English name, a native name, a
        // language code, a flag drawable and a flag that is true only for English.
        val languageModelList = ArrayList<LanguageModel>()
        languageModelList.add(
            LanguageModel(
                "English",
                "Default",
                "en",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_english,
                    null
                ),
                true
            )
        )
        languageModelList.add(
            LanguageModel(
                "Arabic",
                "العربية",
                "ar",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.arabc,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "French",
                "Français",
                "fr",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.french,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "German",
                "Deutsch",
                "de",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.german,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Greek",
                "Ελληνικά",
                "el",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.greek,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Hindi",
                "हिन्दी",
                "hi",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_india,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Indonesian",
                "Bahasa Indonesia",
                "in",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_indonesian,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Japanese",
                "日本語",
                "ja",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.japan,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Korean",
                "한국어",
                "ko",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_korean,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Portuguese",
                "Português",
                "pt",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_portugal,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Polish",
                "Polski",
                "pl",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_poland,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Russian",
                "Русский",
                "ru",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.russia,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Romanian",
                "Română",
                "ro",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_romania,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Spanish",
                "Español",
                "es",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_spanish,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Turkish",
                "Türkçe",
                "tr",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.trucky,
                    null
                ),
                false
            )
        )
        languageModelList.add(
            LanguageModel(
                "Urdu",
                "اردو",
                "ur",
                ResourcesCompat.getDrawable(
                    self.getResources(),
                    R.drawable.flag_pakistan,
                    null
                ),
                false
            )
        )
        // The adapter gets the activity and the finished list in one step, after every drawable
        // has been loaded.
        self.recyclerView.setAdapter(LanguageAdapter(self, languageModelList))
    }

    private fun resetExitPressed() {
        val self = target as MainActivity
        // Only clears the flag; nothing else about the activity changes.
        self.exitPressed = false
    }

    private fun showLocationAddress() {
        val self = target as CityLookupTask
        val searchActivity = self.activity
        try {
            val lat = searchActivity.latitude
            // Double.MAX_VALUE in either coordinate skips the lookup entirely, so no address is
            // requested and no view changes.
            if (lat != Double.MAX_VALUE && searchActivity.longitude != Double.MAX_VALUE) {
                val geocoder = searchActivity.geocoder
                val lon = searchActivity.longitude
                // At most one address is requested for the point.
                val addresses = geocoder.getFromLocation(
                    lat,
                    lon,
                    1
                )
                // A null or empty result leaves the screen unchanged.
                if (addresses != null && !addresses.isEmpty()) {
                    val address = addresses.get(0)
                    // The views change on the main thread; the lookup itself stays on this one.
                    searchActivity.runOnUiThread {
                    searchActivity.cityText.setText(address.getLocality())
                    searchActivity.selectedCityName = address.getLocality()
                    val adminArea = address.getAdminArea()
                    val country = address.getCountryName()
                    // State and country are combined as "Area (Country)"; a null part prints as
                    // the text null.
                    searchActivity.stateCountryText.setText("$adminArea ($country)")
                    searchActivity.pinCodeText.setText(address.getPostalCode())
                    // Each view is changed only when it differs.
                    if (searchActivity.loadingView.getVisibility() != View.GONE) {
                        searchActivity.loadingView.setVisibility(View.GONE)
                    }
                    if (searchActivity.locationLayout.getVisibility() != View.VISIBLE) {
                        searchActivity.locationLayout.setVisibility(View.VISIBLE)
                    }
                    if (searchActivity.showWeatherFrame.getVisibility() != View.VISIBLE) {
                        searchActivity.showWeatherFrame.setVisibility(View.VISIBLE)
                    }
                    if (searchActivity.cityListLayout.getVisibility() == View.VISIBLE) {
                        searchActivity.cityListLayout.setVisibility(View.GONE)
                    }
                    if (searchActivity.locationButtonFrame.getVisibility() == View.VISIBLE) {
                        searchActivity.locationButtonFrame.setVisibility(View.GONE)
                    }
                    // Locale.US keeps a dot as the decimal separator; for example 12.3456789
                    // prints as 12.345679.
                    searchActivity.latLongText.setText(
                        java.lang.String.format(
                            Locale.US,
                            "(%.6f, %.6f)",
                            searchActivity.latitude,
                            searchActivity.longitude
                        )
                    )
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun showSoftInput() {
        val self = target as View
        // The input method manager is looked up through the view's own context.
        val imm = ServiceLookup.getSystemService(
            self.getContext(),
            InputMethodManager::class.java
        )
        // SHOW_IMPLICIT asks for the keyboard without marking the request as explicit.
        imm.showSoftInput(self, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun runDelayedTasks() {
        val self = target as DelayScheduler
        // Keeps waiting on the scheduler until it reports nothing left (-1)
        while (true) {
            // The scheduler is given the current time on each pass and returns how long to wait
            // before the next check.
            val waitNanos = self.nextWaitNanos(System.nanoTime())
            if (waitNanos == -1L) {
                return
            }
            // A wait of zero loops again at once without blocking.
            if (waitNanos > 0) {
                val ms = waitNanos / 1000000L
                // The wait is split into milliseconds and leftover nanoseconds; for example
                // 2,500,000 ns gives ms 2 and ns 500,000.
                val ns = waitNanos - 1000000 * ms
                // Object.wait needs the monitor of the object it waits on, so the wait runs inside
                // a lock on the scheduler. A notify on it, or an interrupt (which is swallowed),
                // ends the wait early and the loop checks again.
                synchronized(self) {
                    try {
                        (self as Object).wait(ms, ns.toInt())
                    } catch (e: InterruptedException) {
                    }
                }
            }
        }
    }
}
