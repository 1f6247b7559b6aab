/*
 * Serves several unrelated roles through one class, whose three untyped fields and state hold
 * different objects depending on how the instance was built. As a native ad listener it inflates
 * one of three layouts chosen by state, checks that each required child view exists, and passes
 * the views to NativeAdHelper, logging analytics events along the way. The companion singleton
 * pairs a MessengerConnection with a one-thread scheduled executor and queues requests through
 * that connection. The remaining methods read the same fields as a navigation graph and node
 * table, as billing callbacks, or as number pickers for temperature calibration, so each caller
 * must have filled the fields with the types that method casts to.
 */
package app.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nortevo.checker.thermometer.app.R
import com.nortevo.ui.setting.SettingFragment
import app.adutil.AdPlaceholders
import analytics.AnalyticsLogger
import app.binding.AdContainerBinding
import binding.ViewBindings
import e4.c0_2
import e4.NamedThreadFactory
import e4.z_2
import i.h_2
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import v.SparseArrayCompat
import v1.DeepLinkMatch
import v1.NavDestination
import v1.NavGraph

class AdManager : AfterAdListener, AdEventListener {
    /**
     * Selects the native layout: 1 is the full layout with media, 2 medium, 3 small. The singleton
     * sets it to 1, and moveToNext adds it to the first picker's value as an offset.
     */
    var state: Int = 0

    /**
     * Untyped so one field can hold the activity, a MessengerConnection, the z_2 object or a
     * SettingFragment, depending on the role; each method casts it to the type it expects and
     * throws ClassCastException otherwise.
     */
    var handler: Any? = null
    /**
     * Holds the ad unit name used in event names, the application context, a NavGraph or the first
     * NumberPicker, depending on the role.
     */
    var adUnitId: Any? = null
    /**
     * Holds the AdContainerBinding, the scheduled executor, a Runnable, the node SparseArrayCompat
     * or the second NumberPicker, depending on the role.
     */
    var container: Any? = null

    /**
     * Stores the four values as given; nothing is checked until a method casts them.
     */
    constructor(state: Int, handler: String?, adUnitId: ArrayList<*>?, container: ArrayList<*>?) {
        this.state = state
        this.handler = handler
        this.adUnitId = adUnitId
        this.container = container
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        var activity = handler as h_2
        // The event name is the prefix plus the ad unit name, so adUnitId home gives
        // native_on_loaded_home; the same string is passed as both logEvent arguments.
        var eventName = "native_on_loaded_" + (adUnitId as String)
        AnalyticsLogger.logEvent(eventName, eventName)
        var binding = container as AdContainerBinding
        var frame = binding.adFrame
        // The frame is shown before the placeholders are hidden.
        frame.visibility = View.VISIBLE
        AdPlaceholders.hide(binding, state)
        // Each branch inflates its layout without a parent, looks up every view it needs, and
        // throws NullPointerException naming the missing resource before anything is populated;
        // any other state inflates nothing and leaves the frame visible and empty.
        when (state) {
            1 -> {
                var root = LayoutInflater.from(activity).inflate(R.layout.native_ad, null, false)
                var ad_app_icon = ViewBindings.findChildViewById(root, R.id.ad_app_icon) as ImageView?
                if (ad_app_icon == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_app_icon)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_body = ViewBindings.findChildViewById(root, R.id.ad_body) as TextView?
                if (ad_body == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_body)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_call_to_action = ViewBindings.findChildViewById(root, R.id.ad_call_to_action) as AppCompatButton?
                if (ad_call_to_action == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_call_to_action)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_headline = ViewBindings.findChildViewById(root, R.id.ad_headline) as TextView?
                if (ad_headline == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_headline)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // Only the full layout supplies a MediaView; branches 2 and 3 pass null in its
                // place.
                var ad_media3 = ViewBindings.findChildViewById(root, R.id.ad_media) as MediaView?
                if (ad_media3 == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_media)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                NativeAdHelper.populateNativeAdView(ad, root as NativeAdView, frame, ad_media3, ad_headline, ad_body, ad_app_icon, ad_call_to_action)
                return
            }
            2 -> {
                var root = LayoutInflater.from(activity).inflate(R.layout.native_ad_medium, null, false)
                var ad_app_icon = ViewBindings.findChildViewById(root, R.id.ad_app_icon) as ImageView?
                if (ad_app_icon == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_app_icon)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_body = ViewBindings.findChildViewById(root, R.id.ad_body) as TextView?
                if (ad_body == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_body)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_call_to_action = ViewBindings.findChildViewById(root, R.id.ad_call_to_action) as AppCompatButton?
                if (ad_call_to_action == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_call_to_action)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_headline = ViewBindings.findChildViewById(root, R.id.ad_headline) as TextView?
                if (ad_headline == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_headline)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                NativeAdHelper.populateNativeAdView(ad, root as NativeAdView, frame, null, ad_headline, ad_body, ad_app_icon, ad_call_to_action)
                return
            }
            3 -> {
                var root = LayoutInflater.from(activity).inflate(R.layout.native_ad_small, null, false)
                var ad_app_icon = ViewBindings.findChildViewById(root, R.id.ad_app_icon) as ImageView?
                if (ad_app_icon == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_app_icon)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_body = ViewBindings.findChildViewById(root, R.id.ad_body) as TextView?
                if (ad_body == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_body)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_call_to_action = ViewBindings.findChildViewById(root, R.id.ad_call_to_action) as AppCompatButton?
                if (ad_call_to_action == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_call_to_action)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                var ad_headline = ViewBindings.findChildViewById(root, R.id.ad_headline) as TextView?
                if (ad_headline == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_headline)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // The small layout must also contain ad_unit_content, or this branch throws before
                // populating.
                var ad_unit_content = ViewBindings.findChildViewById(root, R.id.ad_unit_content) as RelativeLayout?
                if (ad_unit_content == null) {
                    val missingId = root.resources.getResourceName(R.id.ad_unit_content)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                NativeAdHelper.populateNativeAdView(ad, root as NativeAdView, frame, null, ad_headline, ad_body, ad_app_icon, ad_call_to_action)
            }
        }


    }

    /**
     * Only logs; the frame and placeholders are left as they are.
     */
    override fun onNativeAdImpression() {
        var eventName = "native_on_impression_" + (adUnitId as String)
        AnalyticsLogger.logEvent(eventName, eventName)
    }

    override fun onNativeAdFailed(message: String) {
        var eventName = "native_on_failed_" + (adUnitId as String)
        AnalyticsLogger.logEvent(eventName, eventName)
        var binding = container as AdContainerBinding
        // A failed ad leaves no empty frame behind.
        AdPlaceholders.hide(binding, state)
        binding.adFrame.visibility = View.GONE
    }

    /**
     * Collapses the ad area after a click in the same way as a failure, but logs no event.
     */
    override fun onNativeAdClicked() {
        var binding = container as AdContainerBinding
        AdPlaceholders.hide(binding, state)
        binding.adFrame.visibility = View.GONE
    }

    /**
     * No-argument form used by getInstance, which fills the fields afterwards through apply.
     */
    constructor()

    companion object {

        // Created on the first getInstance call and reused by every later call.
        var instance: AdManager? = null
        @Synchronized
        fun getInstance(context: Context): AdManager {
            // Synchronized, so concurrent first calls build only one instance and one executor.
            if (instance == null) {
                // The pool has one thread named through NamedThreadFactory; the unconfigurable
                // wrapper stops callers from casting it back to change pool settings.
                var service = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, NamedThreadFactory("MessengerIpcClient")))
                instance = AdManager().apply {
                    handler = MessengerConnection(this)
                    state = 1
                    // The application context is stored, so the singleton never keeps the caller's
                    // activity or service alive.
                    adUnitId = context.applicationContext
                    container = service
                }
            }
            return instance!!
        }

    }
    /**
     * Synchronized so that a connection swap cannot interleave with another enqueue on this
     * instance; the caller waits on the request's task rather than receiving a direct result.
     */
    @Synchronized fun enqueue(request: MessengerRequest): tasks.TaskImpl<Any> {
        // Level 3 is Log.DEBUG, so the request is described only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".plus(request.toString()))
        }
        // A connection that no longer accepts requests is replaced by a fresh one.
        if (!(handler as MessengerConnection).tryEnqueue(request)) {
            val connection = MessengerConnection(this)
            handler = connection
            connection.tryEnqueue(request)
        }
        // The task comes from the request itself, so the caller gets the same task whichever
        // connection accepted it.
        return request.taskSource.task
    }
    /**
     * Timeouts and other errors differ only in the first code passed to L (102 versus 95) and in
     * the log message; both paths then run the Runnable held in container.
     */
    fun onBillingOverrideError(e: Throwable) {
        if (e is TimeoutException) {
            (handler as z_2).L(102, 28, c0_2.r)
            com.google.android.gms.internal.play_billing.u_2.i("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", e)
        } else {
            (handler as z_2).L(95, 28, c0_2.r)
            com.google.android.gms.internal.play_billing.u_2.i("BillingClientTesting", "An error occurred while retrieving billing override.", e)
        }
        (container as Runnable).run()
    }
    /**
     * Collects the non-null matches of every child except excluded, then optionally the parent's,
     * and returns the greatest of match, best child and parent result.
     */
    fun resolveResult(match: DeepLinkMatch?, request: q5.NavDeepLinkRequest, searchParent: Boolean, excluded: NavDestination?): DeepLinkMatch? {
        // The excluded child is skipped, so the graph a call came from is not searched again.
        var graph = adUnitId as NavGraph
        val list = ArrayList<DeepLinkMatch>()
        for (child in graph) {
            var childMatch = if (child == excluded) null else child.matchDeepLink(request)
            if (childMatch != null) {
                list.add(childMatch)
            }
        }
        // Children are ranked by DeepLinkMatch ordering; with no child matches best is null.
        var best = list.maxOrNull()
        val parent = graph.parent
        // The parent is skipped when there is none, when searchParent is false, or when it is the
        // excluded node, which stops a call coming down from the parent from climbing back up.
        val parentMatch = if (parent == null || !searchParent || parent == excluded) {
            null
        } else {
            parent.matchDeepLink(request, graph)
        }

        // Nulls are dropped first, so the result is null only when all three are null. If match
        // ranks below best and the parent gives nothing, best is returned.
        return arrayOf(match, best, parentMatch).filterNotNull().maxOrNull()
    }
    /**
     * Looks up id in this graph's node table first, then in nested graphs, then in ancestors;
     * passing this graph as excluded on each recursive call keeps the search from walking back the
     * way it came.
     */
    fun findDestination(id: Int, excluded: NavDestination?, match: NavDestination?, searchChildren: Boolean): NavDestination? {
        var graph = adUnitId as NavGraph
        val nodes = container as SparseArrayCompat
        val found = nodes.get(id) as NavDestination?
        val direct = if (match != null) {
            if (found != match || found?.parent != match.parent) {
                null
            } else {
                found
            }
        } else if (found != null) {
            // Without match, any direct hit is returned at once, skipping the child and parent
            // searches.
            return found
        } else null
        var result = direct
        if (result == null && searchChildren) {
            // Search nested graphs, skipping the one the lookup came from.
            for (child in
                kotlin.jvm.internal.IndexedIterator(
                    nodes,
                    2,
                ).asSequence()
            ) {
                // Each nested graph searches with this graph as excluded, so its own parent step
                // stops here.
                result = if (child is NavGraph && child != excluded) child.lookup.findDestination(id, graph, match, true) else null
                if (result != null) {
                    break
                }
            }
        }
        if (result == null) {
            val parent = graph.parent
            // Reaching the root, or arriving from the parent, ends the search with null.
            if (parent == null || parent == excluded) {
                return null
            }
            // For example, if id 7 lives in sibling graph S, it misses here and in the children,
            // so the parent searches with this graph excluded, finds S among its children and
            // returns the node.
            result = parent.lookup.findDestination(id, graph, match, searchChildren)
        }
        return result
    }


    override fun moveToNext() {

        var fragment = handler as SettingFragment

        try {
            // Whole part is the first picker's value plus the state offset; the second picker gives the decimals.
            var entered = ((adUnitId as NumberPicker).value + state).toString() + "." + (container as NumberPicker).value
            // For example, pickers 10 and 5 with state 30 give 40.5. toFloat throws on malformed
            // text, and the catch below swallows the error, so nothing is saved.
            var value = entered.toFloat()
            var celsius = value
            if (!fragment.isCelsius) {
                // Fahrenheit input is converted first, so 98.6 gives (98.6 - 32) / 1.8 = 37.0 and
                // calibrationValue is adjusted in Celsius.
                celsius = (value - 32.0F) / 1.8f
            }
            // Both branches shift calibrationValue by celsius minus the displayed reading:
            // displayed 36.5 and entered 37.0 add 0.5, and equal values change nothing.
            if (fragment.displayedTemperature > celsius) {
                fragment.calibrationValue -= (fragment.displayedTemperature - celsius)
            } else if (fragment.displayedTemperature < celsius) {
                fragment.calibrationValue += (celsius - fragment.displayedTemperature)
            }

            // apply() writes asynchronously.
            fragment.getActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).edit()
                .putFloat("CALIBRATION_VALUE", fragment.calibrationValue).apply()
            // Runs after the preference edit is queued, so the display uses the new in-memory
            // calibrationValue.
            fragment.updateTemperature()
        } catch (e: Exception) {
            // Any failure, including a bad cast of the fields, is only printed; if it happens
            // before the write, the calibration and preferences stay as they were.
            e.printStackTrace()
        }

    }
}
