/*
 * Runs a settings screen that reads and writes a private preferences store, shows the current
 * language and temperature unit, and wires each option card and unit toggle to listener objects
 * that receive this fragment. The init block registers the notification-permission launcher, and
 * onCreateView later launches it on API 33 and up. That launcher's callback writes to preferences
 * and notificationSwitch, so both must be assigned in onCreateView before a result arrives. The
 * fragment derives a calibrated temperature from IndoorFragment.temp. It also schedules or cancels
 * periodic weather-notification work under the unique name "WeatherNotification".
 */
package com.nortevo.ui.setting

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.nortevo.MyApplication
import com.nortevo.checker.thermometer.app.R
import com.nortevo.ui.indoor.IndoorFragment
import e3.WorkContinuationImpl
import g.ActivityResultContract
import h6.Operations
import app.listeners.DialogDismissListener
import n1.ActivityResultLauncher
import n1.OnPreAttachedListener
import fragments.BaseFragment
import settings.NotificationSwitchListener
import settings.listeners.PreferenceToggleListener
import settings.RegistryProvider
import settings.listeners.SettingActionClickListener
import settings.listeners.SettingDialogClickListener
import settings.listeners.SettingOptionClickListener
import subscription.SubscriptionManager
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.sqrt

class SettingFragment : BaseFragment() {

    /**
     * Set once in init and used in onCreateView to request POST_NOTIFICATIONS. It wraps the same
     * reference that the pre-attach listener receives.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher

    init {
        // Registers the notification permission request before the fragment is created
        val contract = ActivityResultContract(1)
        val registryProvider = RegistryProvider(this)
        // A state above 1 means the fragment has passed creation, so registration is refused at
        // that point.
        if (mState > 1) {
            throw IllegalStateException(
                "Fragment " + this
                        + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate())."
            )
        }
        // Passed to both the pre-attach listener and the launcher, which is how the launcher
        // reaches the registration made in onPreAttached.
        val reference = AtomicReference<Any?>()
        val listener = OnPreAttachedListener(this, registryProvider, reference, contract) { isGranted ->
            if (isGranted == true) {
                notificationPermissionGranted = true
                // The grant arrives after the view is built, so the switch takes the stored preference here.
                notificationSwitch.isChecked = preferences.getBoolean("isNotification", true)
            }
        }
        // At state 0 or above, registration runs immediately; otherwise it is queued in
        // mOnPreAttachedListeners and runs later.
        if (mState >= 0) {
            listener.onPreAttached()
        } else {
            mOnPreAttachedListeners.add(listener)
        }
        permissionLauncher = ActivityResultLauncher(reference)
    }

    /**
     * Assigned at the start of onCreateView. Anything that reads it before then, including
     * scheduleWeatherNotification and the permission callback, needs the view to have been
     * created.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Offset added to the derived temperature. It comes from CALIBRATION_VALUE when that key
     * exists, and from remoteValue otherwise.
     */
    @JvmField var calibrationValue = 0F
    @JvmField var remoteValue = 0F
    @JvmField var isCelsius = false
    lateinit var privacyCard: CardView
    lateinit var shareAppCard: CardView
    lateinit var rateUsCard: CardView
    lateinit var moreAppsCard: CardView
    lateinit var infoCard: CardView
    lateinit var premiumView: View
    lateinit var notificationCard: CardView
    lateinit var calibrationCard: CardView
    lateinit var notificationSwitch: SwitchCompat
    lateinit var unitTypeCard: CardView
    var languageValue: TextView? = null
    var unitValue: TextView? = null
    @JvmField var alertDialog: AlertDialog? = null
    /**
     * On API 33 and up this is first the permission state at view creation; the launcher callback
     * can later set it to true. Below API 33 it is always true.
     */
    var notificationPermissionGranted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)

        // This is the same store read in updateDisplayValues.
        preferences = requireActivity().getSharedPreferences(
            "com.tr.mobital.thermometerprefs",
            Context.MODE_PRIVATE
        )

        // If a lookup or listener assignment throws, the stack trace is printed and the rest of
        // onCreateView still runs. Fields not yet assigned stay uninitialised.
        try {
            shareAppCard = view.findViewById(R.id.setting_rel_shareapp)
            moreAppsCard = view.findViewById(R.id.setting_rel_moreApps)
            rateUsCard = view.findViewById(R.id.setting_rel_rateus)
            premiumView = view.findViewById(R.id.setting_rel_premium)
            infoCard = view.findViewById(R.id.setting_rel_info)
            privacyCard = view.findViewById(R.id.setting_rel_privacy)
            notificationCard = view.findViewById(R.id.setting_rel_notification)
            calibrationCard = view.findViewById(R.id.setting_rel_calibration)
            unitTypeCard = view.findViewById(R.id.setting_rel_unit_type)

            languageValue = view.findViewById(R.id.language_value)
            unitValue = view.findViewById(R.id.unit_value)

            // The integer picks which action the shared listener performs for each card. Option
            // ids 1 to 7 and action ids 0 to 2 each map to one view.
            shareAppCard.setOnClickListener(SettingOptionClickListener(this, 1))
            moreAppsCard.setOnClickListener(SettingOptionClickListener(this, 2))
            privacyCard.setOnClickListener(SettingOptionClickListener(this, 3))
            infoCard.setOnClickListener(SettingOptionClickListener(this, 4))
            unitTypeCard.setOnClickListener(SettingOptionClickListener(this, 5))
            notificationCard.setOnClickListener(SettingOptionClickListener(this, 6))
            rateUsCard.setOnClickListener(SettingActionClickListener(this, 0))
            premiumView.setOnClickListener(SettingActionClickListener(this, 1))

            val unit = preferences.getString("UNIT_TYPE", "C")

            // A missing key defaults to "C", so this is true. Any other stored string, such as
            // "F", makes it false.
            isCelsius = unit == "C"

            calibrationCard.setOnClickListener(SettingOptionClickListener(this, 7))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A stored calibration takes priority. Only without one is remoteValue read and copied
        // into calibrationValue, so remoteValue stays 0 whenever CALIBRATION_VALUE exists.
        if (preferences.contains("CALIBRATION_VALUE")) {
            calibrationValue = preferences.getFloat("CALIBRATION_VALUE", 0.0F)
        } else {
            remoteValue = preferences.getFloat("remoteValue", 0.0F)
            calibrationValue = remoteValue
        }

        // The offset is sqrt(|2·temp|), and the subtraction or addition moves the reading toward
        // zero. For temp 8, sqrt(16)=4 gives 4; for temp -8 it gives -4; temp 0 stays 0.
        // Calibration is added afterwards, so with a calibration of 1.5, temp 8 becomes 5.5.
        val adjustment =
            sqrt(
                abs(IndoorFragment.temp.times(2))
            )

        adjustedTemperature = if (IndoorFragment.temp > 0)
            (IndoorFragment.temp - adjustment)
        else
            (IndoorFragment.temp + adjustment)

        adjustedTemperature += calibrationValue

        view.findViewById<View>(R.id.setting_rel_language).apply {
            setOnClickListener(SettingActionClickListener(
                this@SettingFragment,
                2
            ))
        }

        // Called once the lookups have finished, so the language and unit labels exist if their
        // lookups succeeded.
        updateDisplayValues()
        // The current grant is recorded before launching, and the request is launched on every
        // view creation. The result reaches the callback registered in init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionGranted = requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            notificationPermissionGranted = true
        }



        // Assigned after the launch. The launcher callback writes to this switch, so it must be
        // set before any result is delivered.
        notificationSwitch = view.findViewById(R.id.switchNotification)

        // Without a recorded grant, the switch keeps its layout state until a grant arrives. With
        // one, it shows the stored preference, which defaults to on.
        if (notificationPermissionGranted) {
            val isNotification =
                preferences.getBoolean("isNotification", true)
            notificationSwitch.isChecked = isNotification

        }

        // Set after the initial isChecked is applied. Setting isChecked here or in the launcher
        // callback afterwards passes through this listener.
        notificationSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this))


        // This flag is read from the SubscriptionManager's preferences, not from this fragment's
        // store. A missing key keeps the rate card visible.
        if (SubscriptionManager.getInstance(requireActivity()).getPreferences()
                .getBoolean("isNotRated", false)
        )
            rateUsCard.visibility = View.GONE

        if (!SubscriptionManager.getInstance(requireActivity()).shouldShowPremium()) {
            premiumView.visibility = View.GONE
        }

        val t24Btn = view.findViewById<AppCompatButton>(R.id.t24Btn)
        val t12Btn = view.findViewById<AppCompatButton>(R.id.t12Btn)

        val mSpeedBtn = view.findViewById<AppCompatButton>(R.id.mSpeedBtn)
        val kSpeedBtn = view.findViewById<AppCompatButton>(R.id.kSpeedBtn)

        val hpaBtn = view.findViewById<AppCompatButton>(R.id.hpaBtn)
        val inHgBtn = view.findViewById<AppCompatButton>(R.id.inHgBtn)

        // One editor is shared by all six toggle listeners, so their edits all go through the same
        // object.
        val editor = preferences.edit()

        // Each pair marks the selected choice white and the other inActiveColor. Every key
        // defaults to true, so a fresh install shows miles, 24-hour and hPa as selected.
        if (preferences.getBoolean("isMiles", true)) {
            mSpeedBtn.setBackgroundColor(requireContext().getColor(R.color.white))
            kSpeedBtn.setBackgroundColor(requireContext().getColor(R.color.inActiveColor))
        } else {
            mSpeedBtn.setBackgroundColor(requireContext().getColor(R.color.inActiveColor))
            kSpeedBtn.setBackgroundColor(requireContext().getColor(R.color.white))
        }

        if (preferences.getBoolean("is24Hour", true)) {
            t24Btn.setBackgroundColor(requireContext().getColor(R.color.white))
            t12Btn.setBackgroundColor(requireContext().getColor(R.color.inActiveColor))
        } else {
            t24Btn.setBackgroundColor(requireContext().getColor(R.color.inActiveColor))
            t12Btn.setBackgroundColor(requireContext().getColor(R.color.white))
        }

        if (preferences.getBoolean("isHpa", true)) {
            hpaBtn.setBackgroundColor(requireContext().getColor(R.color.white))
            inHgBtn.setBackgroundColor(requireContext().getColor(R.color.inActiveColor))
        } else {
            hpaBtn.setBackgroundColor(requireContext().getColor(R.color.inActiveColor))
            inHgBtn.setBackgroundColor(requireContext().getColor(R.color.white))
        }

        val intent = Intent()

        // Each pair of buttons is passed to both of its listeners along with an index from 0 to 5,
        // which tells the listener which button was tapped. All six listeners share the same
        // Intent.
        t24Btn.setOnClickListener(PreferenceToggleListener(this, t24Btn, t12Btn, editor, intent, 0))
        t12Btn.setOnClickListener(PreferenceToggleListener(this, t24Btn, t12Btn, editor, intent, 1))
        mSpeedBtn.setOnClickListener(PreferenceToggleListener(this, mSpeedBtn, kSpeedBtn, editor, intent, 2))
        kSpeedBtn.setOnClickListener(PreferenceToggleListener(this, mSpeedBtn, kSpeedBtn, editor, intent, 3))
        hpaBtn.setOnClickListener(PreferenceToggleListener(this, hpaBtn, inHgBtn, editor, intent, 4))
        inHgBtn.setOnClickListener(PreferenceToggleListener(this, hpaBtn, inHgBtn, editor, intent, 5))

        return view
    }

    override fun onResume() {
        // Sets mCalled directly, then clears the application's adShown flag each time the screen
        // resumes.
        mCalled = true
        MyApplication.adShown = false
    }

    fun scheduleWeatherNotification(context: Context) {
        // notify_time is written as now before the request is built, whether or not the enqueue
        // succeeds. A missing frequency defaults to "1Day", which is 24 hours. Any unrecognised
        // string, such as "7Day", gets the five-day period.
        val notificationFrequency = preferences.getString("notificationFrequency", "1Day")
        preferences.edit().putLong("notify_time", System.currentTimeMillis()).apply()
        val periodicWorkRequest = when (notificationFrequency) {
            "1hr" -> d3.PeriodicWorkRequestBuilder(1L, TimeUnit.HOURS).build()
            "3hr" -> d3.PeriodicWorkRequestBuilder(3L, TimeUnit.HOURS).build()
            "6hr" -> d3.PeriodicWorkRequestBuilder(6L, TimeUnit.HOURS).build()
            "12hr" -> d3.PeriodicWorkRequestBuilder(12L, TimeUnit.HOURS).build()
            "1Day" -> d3.PeriodicWorkRequestBuilder(24L, TimeUnit.HOURS).build()
            "2Day" -> d3.PeriodicWorkRequestBuilder(2L, TimeUnit.DAYS).build()
            "3Day" -> d3.PeriodicWorkRequestBuilder(3L, TimeUnit.DAYS).build()
            else -> d3.PeriodicWorkRequestBuilder(5L, TimeUnit.DAYS).build()
        }
        val workManager = e3.WorkManagerImpl.getInstance(context)
        // Enqueues one periodic request under the unique name "WeatherNotification", the same name
        // that cancelWeatherNotification targets.
        WorkContinuationImpl(workManager, "WeatherNotification", 1, Collections.singletonList(periodicWorkRequest), 0).enqueue()
    }

    /**
     * When permanently declined, only the settings button shows and the two description texts swap
     * places. Otherwise only the okay button shows. Both buttons call back into this fragment
     * through SettingDialogClickListener with ids 1 and 2.
     */
    fun showPermissionDialog(isPermanentlyDeclined: Boolean) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.permissionsdialogsetting)
        dialog.setCancelable(true)
        val permissionDescription = dialog.findViewById<TextView>(R.id.permission_des)
        val permissionDescription1 = dialog.findViewById<TextView>(R.id.permission_des1)
        val okayButton = dialog.findViewById<AppCompatButton>(R.id.ok)
        val settingsButton = dialog.findViewById<AppCompatButton>(R.id.settings)
        val cancelButton = dialog.findViewById<ImageView>(R.id.cancelBtn)
        if (isPermanentlyDeclined) {
            permissionDescription.setText(R.string.notification_permission_des)
            permissionDescription1.setText(R.string.notification_permission_rationale)
            okayButton.visibility = View.GONE
            settingsButton.visibility = View.VISIBLE
        } else {
            permissionDescription.setText(R.string.notification_permission_rationale)
            permissionDescription1.setText(R.string.notification_permission_des)
            okayButton.visibility = View.VISIBLE
            settingsButton.visibility = View.GONE
        }
        cancelButton.setOnClickListener(DialogDismissListener(dialog, 5))
        okayButton.setOnClickListener(SettingDialogClickListener(this, dialog, 1))
        settingsButton.setOnClickListener(SettingDialogClickListener(this, dialog, 2))
        // A transparent window background lets the custom layout supply its own shape.
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // The full-screen size is applied to the window after show().
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    @JvmField var adjustedTemperature = 0F
    /**
     * Read-only view of adjustedTemperature, so both always return the same value.
     */
    val displayedTemperature get() = adjustedTemperature

    /** Recomputes the shown reading with the current calibration. */
    fun updateTemperature() {
        val t = IndoorFragment.temp
        // Same derivation as in onCreateView, but with the current calibrationValue. Callers
        // should update calibrationValue first. updateDisplayValues afterwards refreshes only the
        // language and unit labels, not a temperature view.
        adjustedTemperature = (if (t > 0) t - sqrt(abs(t * 2)) else t + sqrt(abs(t * 2))) + calibrationValue
        updateDisplayValues()
    }

    fun updateDisplayValues() {
        val languageView = languageValue
        if (languageView != null) {
            // The language comes from a separate "MyPrefs" store. Without a saved choice it uses
            // the device locale's language code.
            val currentLanguageCode = requireActivity().getSharedPreferences(
                "MyPrefs", Context.MODE_PRIVATE
            ).getString("languages", Locale.getDefault().language)
            // Unknown language codes fall back to the first entry
            val position = languageCodes.indexOf(currentLanguageCode).coerceAtLeast(0)
            val langName = languageNames[position]
            val dashIndex = langName.indexOf(" - ")
            // The text before " - " becomes the label, so "German - Deutsch" shows "German".
            // Entries without a dash only lose " (Default)", so index 0 shows "English".
            languageView.text = if (dashIndex > 0) {
                langName.substring(0, dashIndex)
            } else {
                langName.replace(" (Default)", "")
            }
        }

        // Re-reads the unit from the store instead of using isCelsius, so a change saved after
        // onCreateView still shows. A null unitValue skips the update.
        unitValue?.text = if ("C" == requireActivity().getSharedPreferences(
                "com.tr.mobital.thermometerprefs",
                Context.MODE_PRIVATE
            ).getString(
                "UNIT_TYPE", "C"
            )
        ) "Celsius" else "Fahrenheit"
    }

    companion object {
        /**
         * Parallel to languageNames: both have 16 entries, and updateDisplayValues reads the name
         * at a code's index. Adding or reordering one array requires the same change in the other.
         */
        @JvmField
        val languageCodes = arrayOf(
            "en", "ar", "fr", "de", "el", "hi", "in", "ja", "ko", "pt", "pl", "ru", "ro", "es", "tr", "ur"
        )

        @JvmField
        val languageNames = arrayOf(
            "English (Default)",
            "Arabic - العربية",
            "French - Français",
            "German - Deutsch",
            "Greek - Ελληνικά",
            "Hindi - हिन्दी",
            "Indonesian - Bahasa Indonesia",
            "Japanese - 日本語",
            "Korean - 한국어",
            "Portuguese - Português",
            "Polish - Polski",
            "Russian - Русский",
            "Romanian - Română",
            "Spanish - Español",
            "Turkish - Türkçe",
            "Urdu - اردو"
        )

        @JvmStatic
        fun cancelWeatherNotification(context: Context) {
            val workManager = e3.WorkManagerImpl.getInstance(context)
            val tracer = workManager.configuration.tracer
            val label = "CancelWorkByName_" + "WeatherNotification"
            val serialExecutor = workManager.workTaskExecutor.serialTaskExecutor
            Operations.launchOperation(tracer, label, serialExecutor, n3.CancelWorkBlock(workManager, 0))
        }
    }


}
