/*
 * Gathers unrelated static helpers in the companion of an abstract class whose instance side only
 * declares hooks for subclasses. The helpers cover view layout and elevation, pixel and color
 * conversion, lenient string formatting, parcel and array conversion, drawable and bitmap loading,
 * notification payload parsing, font weight adjustment and animation keyframe parsing. Most
 * helpers are independent of each other. The two companion flags are the only shared state: each
 * is switched off the first time its platform call turns out to be missing, so later calls skip
 * that path. The keyframe helpers all delegate to KeyframesParser and differ only in parser,
 * scale, tag and final flag.
 */
package app.util

import activity.ComponentContext
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import animatable.AnimatableNumber
import animatable.AnimatableValue
import animation.Composition
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestOptions
import com.google.android.gms.internal.play_billing.h0_2
import com.google.android.gms.internal.play_billing.m0_2
import com.google.android.gms.internal.play_billing.n0_2
import com.google.android.gms.internal.play_billing.x0_2
import com.nortevo.checker.thermometer.app.R
import androidx.core.content.ContextCompat
import executor.TaskExecutors
import java.io.Serializable
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import json.JsonReader
import json.JsonStreamReader
import keyframe.Keyframe
import logging.WorkLogger
import math.MathHelper
import model.CornerTreatment
import model.GenerationalId
import model.ModelEvent
import model.TaskSpec
import network.NetworkRequestWrapper
import app.notify.NotificationModel
import parser.KeyframesParser
import parser.StopsParser
import parser.ValueParsers
import request.RequestFuture
import androidx.core.content.res.ResourcesCompat
import scale.DisplayScale
import app.service.RemoteConfig
import shape.CutCorner
import shape.RoundedCorner
import shape.ShapeDrawable
import stops.ColorStops
import text.StringHelper
import theme.ThemedContext
import transition.ViewGroupHelper
import ui.ContextHolder
import views.ViewElevation
import app.windowing.ActivityLifecycleOwner

/**
 * Instances carry only abstract hooks and two overridable defaults; none of the companion helpers
 * needs an instance.
 */
abstract class AppUtils {

    /**
     * The default does nothing, so subclasses override it only when they need a start step.
     */
    open fun begin() {
    }

    /**
     * The default is false; a subclass must override it to report support.
     */
    open fun isSupported(): Boolean {
        return false
    }

    abstract fun prepare()

    abstract fun release()

    /**
     * These abstract accessors and compare-and-set hooks have no body here, so their behaviour
     * comes entirely from the subclass.
     */
    abstract fun getHeadEntry(future: x0_2): h0_2?

    abstract fun getHeadWaiter(future: x0_2): m0_2?

    abstract fun linkNext(waiter: m0_2?, next: m0_2?)

    abstract fun setThread(waiter: m0_2?, thread: Thread?)

    abstract fun compareAndSetEntry(future: x0_2, expected: h0_2?, update: h0_2?): Boolean

    abstract fun compareAndSetValue(future: n0_2, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(future: n0_2, expected: m0_2?, update: m0_2?): Boolean

    abstract fun onError(error: Throwable)

    abstract fun onModelEvent(event: ModelEvent)

    companion object {
        // Starts true and is set to false by getDrawable when the themed loading path throws
        // NoClassDefFoundError; no shown code sets it back to true. Marked volatile so other
        // threads see the change.
        @Volatile
        @JvmField
        var canLoadThemedDrawable: Boolean = true

        // Starts true and is cleared by suppressLayoutCompat on the first NoSuchMethodError below
        // API Q, so the failing call is not tried again.
        @JvmField
        var canSuppressLayout: Boolean = true

        @JvmStatic
        fun setBackPressedOwner(view: View, lifecycleOwner: ActivityLifecycleOwner?) {
            // Stores the owner as a keyed view tag, so code that reads this key can find it;
            // passing null stores null under the key.
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, lifecycleOwner)
        }

        // Sums the elevation of all parent views so the elevation overlay can be tinted correctly.
        @JvmStatic
        fun updateParentElevation(view: View, drawable: ShapeDrawable) {
            // Parent elevation is summed only when an overlay provider exists and is enabled;
            // otherwise the drawable state is left alone.
            val overlay = drawable.drawableState.overlayProvider
            if (overlay != null && overlay.enabled) {
                var viewParent: ViewParent? = view.parent
                var elevation = 0.0f
                // The walk stops at the first parent that is not a View, so only the View
                // ancestors are added.
                while (viewParent is View) {
                    elevation += ViewElevation.getElevation(viewParent)
                    viewParent = viewParent.parent
                }
                val state = drawable.drawableState
                // refreshElevation runs only when the sum has changed, so repeated calls with the
                // same hierarchy cause no extra refresh.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.refreshElevation()
                }
            }
        }

        @JvmStatic
        fun suppressLayoutCompat(view: ViewGroup, suppress: Boolean) {
            // From API Q the helper is called directly, and a missing method is not caught or
            // recorded here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewGroupHelper.suppressLayout(view, suppress)
                return
            }
            if (canSuppressLayout) {
                try {
                    ViewGroupHelper.suppressLayout(view, suppress)
                } catch (e: NoSuchMethodError) {
                    canSuppressLayout = false
                }
            }
        }

        @JvmStatic
        fun dpToPxRounded(activity: Activity, dp: Int): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at
            // density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
            return (dp * activity.resources.displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // Reserves 16 extra characters per argument as an initial capacity guess; the builder
            // still grows if the output is longer.
            val sb = StringBuilder(template.length + args.size * 16)
            var argIndex = 0
            var start = 0
            // Each %s in turn takes the next argument, left to right. If the placeholders run out
            // first, the loop stops, and the text after the last match is copied as is.
            while (argIndex < args.size) {
                val index = template.indexOf("%s", start)
                if (index == -1) {
                    break
                }
                sb.append(template, start, index)
                sb.append(lenientToString(args[argIndex]))
                start = index + 2
                argIndex++
            }
            sb.append(template, start, template.length)
            // Arguments without a placeholder are appended in brackets. For example, "a %s b" with
            // 1 and 2 gives "a 1 b [2]", while extra %s with no arguments stay as literal text.
            if (argIndex < args.size) {
                var separator = " ["
                while (argIndex < args.size) {
                    sb.append(separator)
                    sb.append(lenientToString(args[argIndex]))
                    argIndex++
                    separator = ", "
                }
                sb.append(']')
            }
            return sb.toString()
        }

        @JvmStatic
        fun getScreenHeightPx(activity: Activity): Int {
            // Converts the configuration height in dp to pixels with rounding. For example, 640 dp
            // at density 2 gives 1280.
            return dpToPxRounded(activity, activity.resources.configuration.screenHeightDp)
        }

        @JvmStatic
        fun lenientToString(value: Any?): String {
            // Null becomes the text "null" rather than throwing.
            if (value == null) {
                return "null"
            }
            // If toString throws, the result is "<ClassName@hexIdentityHash threw
            // ExceptionClassName>", and a warning with the exception is logged first. An exception
            // from toString never escapes this method.
            return try {
                value.toString()
            } catch (e: Exception) {
                val name = value.javaClass.name
                val hexString = Integer.toHexString(System.identityHashCode(value))
                val objectToString = StringHelper.concat(
                    StringBuilder(name.length + 1 + hexString.length), name, "@", hexString
                )
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e)
                val errorName = e.javaClass.name
                val sb = StringBuilder(objectToString.length + 8 + errorName.length + 1)
                StringHelper.appendAll(sb, "<", objectToString, " threw ", errorName)
                sb.append(">").toString()
            }
        }

        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            // Piecewise sRGB decoding on a 0..1 channel: values up to 0.04045 are divided
            // linearly, and higher ones use the power curve. For example, 0.5 gives (0.555 /
            // 1.055)^2.4 ≈ 0.214.
            return if (value <= 0.04045f) value / 12.92f else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            // Inverse of srgbToLinear. The exponent 0.41666 is 1/2.4, so 0.214 maps back to about
            // 0.5.
            return if (value <= 0.0031308f) value * 12.92f else (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            // Writes a 1 or 0 presence flag before the contents, so the reading side must read
            // that int first and read the parcelable only when it is 1.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun toHex(bArr: ByteArray): String {
            val sb = StringBuilder(bArr.size * 2)
            for (i2 in bArr.indices) {
                // Each byte gives exactly two lowercase hex digits, and negative bytes print as
                // their unsigned value. For example, bytes 10 and -1 give "0aff".
                sb.append(String.format("%02x", bArr[i2]))
            }
            return sb.toString()
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            // An IntArray is widened element by element into a new LongArray.
            if (serializable is IntArray) {
                val iArr: IntArray = serializable
                val jArr = LongArray(iArr.size)
                for (i2 in iArr.indices) {
                    jArr[i2] = iArr[i2].toLong()
                }
                return jArr
            }
            // A LongArray is returned as the same object; any other type, or null, gives null.
            return if (serializable !is LongArray) {
                null
            } else {
                serializable
            }
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            // Only 1 selects a cut corner; 0 and every other value give a rounded corner.
            return if (cornerFamily == 0) {
                RoundedCorner()
            } else if (cornerFamily == 1) {
                CutCorner()
            } else {
                RoundedCorner()
            }
        }

        @JvmStatic
        fun createNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequestWrapper {
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                try {
                    // A capability the builder rejects with IllegalArgumentException is skipped,
                    // and the request is still built without it.
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = WorkLogger.get()
                    val tag = NetworkRequestWrapper.TAG
                    val message = "Ignoring adding capability '" + capability + "'"
                    // The warning is written only when the work logger's minimum level is 5 or
                    // lower.
                    if (logger.minLevel <= 5) {
                        Log.w(tag, message, e)
                    }
                }
            }
            for (transport in transports) {
                // Transport types are not guarded, so an exception here leaves this method.
                builder.addTransportType(transport)
            }
            return NetworkRequestWrapper(builder.build())
        }

        // Blends two ARGB colors, interpolating the color channels in linear space.
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colors return at once and skip the conversions.
            if (startColor == endColor) {
                return startColor
            }
            // Each channel is taken out with a shift and a 255 mask and scaled to 0..1. Red, green
            // and blue go through srgbToLinear, but alpha is used as it is.
            val fAlpha = ((startColor shr 24) and 255) / 255.0f
            val fSrgbToLinear: Float = srgbToLinear(((startColor shr 16) and 255) / 255.0f)
            val fSrgbToLinear2: Float = srgbToLinear(((startColor shr 8) and 255) / 255.0f)
            val fSrgbToLinear3: Float = srgbToLinear((startColor and 255) / 255.0f)
            val fSrgbToLinear4: Float = srgbToLinear(((endColor shr 16) and 255) / 255.0f)
            val fSrgbToLinear5: Float = srgbToLinear(((endColor shr 8) and 255) / 255.0f)
            val fSrgbToLinear6: Float = srgbToLinear((endColor and 255) / 255.0f)
            // Each call passes the end value, the start value, the fraction and the start value
            // again. Alpha is interpolated without any gamma conversion.
            val fC: Float = MathHelper.interpolate(((endColor shr 24) and 255) / 255.0f, fAlpha, fraction, fAlpha)
            val fC2: Float = MathHelper.interpolate(fSrgbToLinear4, fSrgbToLinear, fraction, fSrgbToLinear)
            val fC3: Float = MathHelper.interpolate(fSrgbToLinear5, fSrgbToLinear2, fraction, fSrgbToLinear2)
            val fC4: Float = MathHelper.interpolate(fSrgbToLinear6, fSrgbToLinear3, fraction, fSrgbToLinear3)
            val fRed = linearToSrgb(fC2) * 255.0f
            val fGreen = linearToSrgb(fC3) * 255.0f
            val fBlue = linearToSrgb(fC4) * 255.0f
            // The blended linear channels are converted back to sRGB, scaled to 0..255, rounded,
            // and packed as ARGB with alpha in the top byte.
            return Math.round(fBlue) or ((Math.round(fRed) shl 16) or (Math.round(fC * 255.0f) shl 24) or (Math.round(fGreen) shl 8))
        }

        @JvmStatic
        fun generationalId(spec: TaskSpec): GenerationalId {
            // Copies only the id and generation from the spec.
            return GenerationalId(spec.id, spec.generation)
        }

        @JvmStatic
        fun getResourceName(
            context: ContextHolder,
            id: Int,
        ): String {
            // Ids up to 16777215 return their decimal text without a lookup. Larger ids are looked
            // up, and fall back to decimal text when the resource is not found.
            if (id > 16777215) {
                try {
                    return context.context.resources.getResourceName(id)
                } catch (unused: Resources.NotFoundException) {
                }
            }
            return java.lang.Integer.toString(id)
        }

        @JvmStatic
        fun getDrawable(
            context: Context?,
            context2: Context,
            id: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            // Fallback order: themed load, then a plain ResourcesCompat load with the given or
            // context theme. If the themed class is missing, the flag turns off themed loads for
            // every later call.
            try {
                if (canLoadThemedDrawable) {
                    return getThemedDrawable(context2, id, theme)
                }
            } catch (e: NoClassDefFoundError) {
                canLoadThemedDrawable = false
            } catch (ise: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts share a package name.
                // Otherwise the drawable is loaded from context2 without the themed path.
                if (context!!.packageName == context2.packageName) {
                    throw ise
                }
                return ContextCompat.getDrawable(context2, id)
            } catch (unused: Resources.NotFoundException) {
            }
            // When no theme is passed, the theme of context2 is used.
            val resolvedTheme = theme ?: context2.theme
            val resources = context2.resources
            return ResourcesCompat.getDrawable(resources, id, resolvedTheme)
        }

        @JvmStatic
        fun parseNotificationData(data: Map<*, *>): NotificationModel {
            // Each value is cast to a nullable String, so a missing key gives null, but a
            // non-string value throws ClassCastException.
            val title = data["title"] as String?
            val desc = data["desc"] as String?
            val appLink = data["appLinkUrl"] as String?
            val iconUrl = data["iconUrl"] as String?
            val featureUrl = data["featureUrl"] as String?
            return NotificationModel(
                title, desc,
                if (appLink != null && appLink.length > 0 && !appLink.startsWith("https://play.google.com/store/apps/details?id="))
                    "https://play.google.com/store/apps/details?id=" + appLink else appLink,
                iconUrl, featureUrl
            )
        }

        @JvmStatic
        fun getDpToPx(context: Context, dp: Float): Int {
            // Truncates instead of rounding, so 3 dp at density 2.625 gives 7 here but 8 from
            // dpToPxRounded.
            return (dp * context.resources.displayMetrics.density).toInt()
        }

        @JvmStatic
        fun computeDisplaySize(componentContext: ComponentContext): IntArray {
            val size = IntArray(2)
            val applicationContext = componentContext.applicationContext
            componentContext.applicationContext
            // The window service is taken from the application context. The result is [width,
            // height] of the default display in pixels.
            val windowManager = applicationContext.getSystemService("window") as WindowManager
            size[0] = windowManager.defaultDisplay.width
            size[1] = windowManager.defaultDisplay.height
            return size
        }

        @JvmStatic
        fun loadBitmapFromUrl(context: Context, url: String): Bitmap? {
            return try {
                Log.d("FcmHelper", "loading url: $url")
                // Bitmap decoding is forced through RequestOptions, and the request runs its
                // callbacks on the direct executor.
                val requestManager = Glide.get(context).requestManagerRetriever.get(context)
                val requestBuilder = com.bumptech.glide.RequestBuilder(requestManager.glide, requestManager, requestManager.context)
                    .apply(RequestOptions.DECODE_TYPE_BITMAP)
                    .load(url)
                val future = RequestFuture()
                requestBuilder.into(future, future, TaskExecutors.DIRECT)
                // Waits on future.get() for the result. Any exception, including a failed load or
                // a cast failure, is logged and turned into null.
                future.get() as Bitmap
            } catch (e: Exception) {
                Log.e("FcmHelper", "error loading bitmap:" + e.message)
                null
            }
        }

        @JvmStatic
        fun getThemedDrawable(
            context: Context,
            id: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            var themedContext: Context = context
            // With a theme, a ThemedContext wrapper gets that theme and its resources'
            // configuration. Without one, the plain context is used.
            theme?.let {
                val wrapper = ThemedContext(context)
                wrapper.overrideTheme = theme
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                themedContext = wrapper
            }
            return com.bumptech.glide.WeatherConditionText.drawable(themedContext, id)
        }

        @JvmStatic
        fun logNotification(notificationModel: NotificationModel?) {
            // Logs each field under the same tag that the bitmap loader uses.
            Log.d("FcmHelper", "showNotification() -> title: " + notificationModel!!.title)
            Log.d("FcmHelper", "showNotification() -> body: " + notificationModel.body)
            Log.d("FcmHelper", "showNotification() -> appLink: " + notificationModel.appLink)
            Log.d("FcmHelper", "showNotification() -> iconUrl: " + notificationModel.iconUrl)
            Log.d("FcmHelper", "showNotification() -> featureUrl: " + notificationModel.featureUrl)
        }

        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            var typeface2: Typeface? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val fontWeightAdjustment: Int = configuration.fontWeightAdjustment
                // Returns null below API S, when the adjustment is Integer.MAX_VALUE or 0, or when
                // the typeface is null. Otherwise the weight becomes weight plus adjustment,
                // passed through RemoteConfig.clamp with bounds 1 and 1000. For example, 400 plus
                // 300 gives 700.
                if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0 && typeface != null) {
                    typeface2 = Typeface.create(typeface, RemoteConfig.clamp(configuration.fontWeightAdjustment + typeface.weight, 1, 1000), typeface.isItalic)
                }
            }
            return typeface2
        }

        @JvmStatic
        fun parseBasicKeyframes(reader: JsonStreamReader, composition: Composition): AnimatableValue {
            // Uses tag 0 with the BASIC parser, scale 1 and the final flag false.
            return AnimatableValue(0, KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.BASIC, false))
        }

        @JvmStatic
        fun parseTextKeyframes(reader: JsonReader, composition: Composition, scaled: Boolean): AnimatableNumber {
            // The dp scale is applied only when scaled is true; otherwise values are read with
            // scale 1. The TEXT parser result is wrapped with 5 as the second argument.
            return AnimatableNumber(KeyframesParser.parse(reader, composition, if (scaled) DisplayScale.dpScale() else 1.0f, ValueParsers.TEXT, false), 5)
        }

        // Keyframes whose start and end stops differ in count are rebuilt on the merged, de-duplicated positions.
        @JvmStatic
        fun parsePathKeyframes(reader: JsonStreamReader, composition: Composition, count: Int): AnimatableValue {
            // The stop count must be set on the parser before parsing, because the parser is
            // handed to KeyframesParser already configured.
            val stopsParser = StopsParser()
            stopsParser.stopCount = count
            val list = KeyframesParser.parse(reader, composition, 1.0f, stopsParser, false)
            for (index in list.indices) {
                var keyframe = list[index] as Keyframe
                val startValue: ColorStops? = keyframe.startValue as ColorStops?
                val endValue: ColorStops? = keyframe.endValue as ColorStops?
                if (startValue != null && endValue != null) {
                    val startPositions: FloatArray = startValue.positions
                    val endPositions: FloatArray = endValue.positions
                    // Equal-sized position arrays keep the parsed keyframe unchanged.
                    if (startPositions.size != endPositions.size) {
                        val total = startPositions.size + endPositions.size
                        val positions = FloatArray(total)
                        System.arraycopy(startPositions, 0, positions, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, positions, startPositions.size, endPositions.size)
                        // Both position sets are concatenated and sorted, then equal values are
                        // kept once. For example, [0, 0.5, 1] and [0, 1] give [0, 0, 0.5, 1, 1],
                        // then [0, 0.5, 1].
                        Arrays.sort(positions)
                        // NaN never equals any float, so the first sorted value is always kept.
                        var fLastValue: Float = Float.NaN
                        var count: Int = 0
                        for (i in 0 until total) {
                            val fValue: Float = positions[i]
                            if (fValue != fLastValue) {
                                // Compacts in place. count never passes i, so no unread value is
                                // overwritten.
                                positions[count] = fValue
                                count = count + 1
                                fLastValue = positions[i]
                            }
                        }
                        val mergedPositions: FloatArray = Arrays.copyOfRange(positions, 0, count)
                        // Both sides are rebuilt on the same merged positions, so the start and
                        // end stops end up with equal lengths.
                        val startStops = startValue.withPositions(mergedPositions)
                        val endStops = endValue.withPositions(mergedPositions)
                        keyframe = Keyframe(startStops, endStops)
                    }
                }
                // Every index is written back, whether its keyframe was rebuilt or not.
                list.set(index, keyframe)
            }
            // Uses tag 1 for the color-stop keyframes.
            return AnimatableValue(1, list)
        }

        @JvmStatic
        fun parseIndexedKeyframes(reader: JsonStreamReader, composition: Composition): AnimatableValue {
            // Uses tag 2 with the INDEXED parser and scale 1.
            return AnimatableValue(2, KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.INDEXED, false))
        }

        @JvmStatic
        fun parseScaledKeyframes(reader: JsonStreamReader, composition: Composition): AnimatableValue {
            // Uses tag 3, the dp scale, the SCALED parser and a true final flag; it is the only
            // keyframe helper here that passes true.
            return AnimatableValue(3, KeyframesParser.parse(reader, composition, DisplayScale.dpScale(), ValueParsers.SCALED, true))
        }
    }
}
