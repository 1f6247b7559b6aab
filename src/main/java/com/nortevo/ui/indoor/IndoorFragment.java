/*
 * Fragment that shows a thermometer gauge and two temperature readings. onCreateView reads the
 * calibration offset and unit choice from SharedPreferences and sizes a ThermometerView to the
 * space left on screen. onStart and onStop register and unregister a receiver for battery-changed
 * broadcasts. updateUI reads the static temp and temp_pin fields and formats them in the chosen
 * unit. It stores the strings in MainActivity.weatherInfo, and showTemperatures then copies them
 * into the two text views.
 */
package com.nortevo.ui.indoor;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.InfoClickListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortevo.MyApplication;
import com.nortevo.activities.MainActivity;

import components.ComponentContext;
import components.EventReceiver;

import app.listeners.ClickActionListener;
import app.listeners.IndoorFragmentTask;

import java.util.HashMap;

import app.ui.ThermometerView;

import fragments.BaseFragment;

import app.util.AppUtils;

public class IndoorFragment extends BaseFragment {

    /**
     * Static, so every instance shares the value; updateUI treats it as Celsius and derives
     * Fahrenheit as temp * 9 / 5 + 32.
     */
    public static float temp;
    public static float temp_pin;
    public ThermometerView thermometerView;
    /**
     * Added to the derived temperature in updateUI; stays 0 when neither preference key holds a
     * value.
     */
    public float calibrationValue = 0F;
    public TextView cpu, pin;
    public TableLayout main_table;
    public SharedPreferences prefs;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment,
     * normally the main thread.
     */
    public final Handler handler = new Handler();
    public FirebaseRemoteConfig remoteConfig;
    public float lastReading;
    public float temperature;
    /**
     * Reset to -20 on every onStart, the same starting point the gauge gets in onCreateView.
     */
    public int gaugeTemperature = -20;
    // UNIT_TYPE "C" sets it, and updateUI then formats in °C.
    public boolean isCelsius = false;

    /**
     * Registered in onStart and unregistered in onStop, so the two calls always come in pairs.
     */
    public final EventReceiver batteryReceiver = new EventReceiver(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
        // The task is given this fragment and runs off the main thread, so it must not touch views
        // directly.
        new Thread(new IndoorFragmentTask(this, 1)).start();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.nortevo.checker.thermometer.app.R.layout.fragment_indoor, container, false);
        this.cpu = view.findViewById(com.nortevo.checker.thermometer.app.R.id.txv_fragment_today_temperature_cpu);
        this.pin = view.findViewById(com.nortevo.checker.thermometer.app.R.id.txv_fragment_today_temperature_pin);
        ImageView infoIv = view.findViewById(com.nortevo.checker.thermometer.app.R.id.infoIV);
        TextView unitTv = view.findViewById(com.nortevo.checker.thermometer.app.R.id.unitTV);
        this.main_table = view.findViewById(com.nortevo.checker.thermometer.app.R.id.main_table);
        this.prefs = requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
        // A user-set CALIBRATION_VALUE takes priority over remoteValue, and both fall back to 0.
        if (this.prefs.contains("CALIBRATION_VALUE")) {
            this.calibrationValue = this.prefs.getFloat("CALIBRATION_VALUE", 0.0F);
        } else {
            this.calibrationValue = this.prefs.getFloat("remoteValue", 0.0F);
        }
        // UNIT_TYPE defaults to "C", so a missing preference means Celsius.
        this.isCelsius = requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).getString("UNIT_TYPE", "C").equals("C");
        if (this.isCelsius) {
            // The label names the unit that is not in use: °F while Celsius is active, °C
            // otherwise.
            unitTv.setText("°F");
        } else {
            unitTv.setText("°C");
        }

        infoIv.setOnClickListener(new InfoClickListener(this, 3));
        view.findViewById(com.nortevo.checker.thermometer.app.R.id.footerLayout).setOnClickListener(new ClickActionListener(0, this, unitTv));
        ComponentContext activity = requireActivity();
        // Paints and path are created here and assigned directly to the view's fields, so they
        // must be set before the view first draws.
        ThermometerView thermometer = new ThermometerView(activity);
        thermometer.backgroundPaint = new Paint();
        thermometer.linePaint = new Paint();
        thermometer.textPaint = new Paint();
        thermometer.gradientPaint = new Paint();
        thermometer.linePaint.setStyle(Paint.Style.STROKE);
        thermometer.tubePath = new Path();
        thermometer.celsius = -20F;
        // The two starting values match: -20 °C * 9 / 5 + 32 = -4 °F.
        thermometer.fahrenheit = -4.0F;
        thermometer.host = activity;
        this.thermometerView = thermometer;
        // Clears the table so a recreated view holds only the new thermometer.
        this.main_table.removeAllViews();
        int width = AppUtils.computeDisplaySize(requireActivity())[0];
        ComponentContext context = getActivity();
        int height = AppUtils.getDpToPx(context, 50.0f);
        // Gauge height is screen height minus 50 dp, minus the status bar, minus 150 dp; for
        // example, 2000 px - 100 - 48 - 300 = 1552 px if 50 dp is 100 px, 150 dp is 300 px and the
        // status bar is 48 px.
        int height2 = AppUtils.computeDisplaySize(context)[1] - height;
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no status_bar_height resource, and the
        // status bar then counts as 0 px.
        int statusBarHeight = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
        int dpToPx = AppUtils.getDpToPx(context, 150);
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(width, (height2 - statusBarHeight) - dpToPx);
        this.thermometerView.setLayoutParams(layoutParams);
        this.thermometerView.invalidate();
        this.main_table.addView(this.thermometerView);
        return view;
    }

     @Override
     public final void onResume() {
        this.called = true;
        // Clears the application-wide adShown flag each time this fragment resumes.
        MyApplication.adShown = false;
    }

     @Override
     public final void onStart() {
         this.called = true;
         this.gaugeTemperature = -20;
         IntentFilter intentFilter = new IntentFilter();
         intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
         // Battery-changed is a sticky broadcast, so the receiver gets the current state right
         // after registering and not only on the next change.
         requireActivity().registerReceiver(batteryReceiver, intentFilter);
     }

     @Override
     public final void onStop() {
         this.called = true;
         // Must follow the registration in onStart; unregistering a receiver that is not
         // registered throws IllegalArgumentException.
         requireActivity().unregisterReceiver(batteryReceiver);
     }

    /**
     * Remote Config returns an empty string for an unset key, so that case falls back to the
     * defaults map, which yields null if the map also lacks the key.
     */
    public final String getRemoteData(String key, HashMap defaults) {
       String remoteValue = remoteConfig.getString(key);
                        if (TextUtils.isEmpty(remoteValue)) {
                            return (String) defaults.get(key);
                        }
                        return remoteValue;
    }

    public final void showTemperatures() {
        // Both strings are set together in updateUI, so checking the pin value alone tells whether
        // any readings are stored.
        if (MainActivity.weatherInfo.getPinTemperature() != null) {
            cpu.setText(MainActivity.weatherInfo.getCpuTemperature()+"");
            pin.setText(MainActivity.weatherInfo.getPinTemperature()+"");
        }

    }

    public final void updateUI(){
        // Returns early when called before onCreateView has built the gauge.
        if (thermometerView == null) return;

        // The offset sqrt(|2 * temp|) pulls the reading toward zero: temp 32 gives sqrt(64) = 8
        // and 24, while temp -8 gives sqrt(16) = 4 and -4.
        float temperatureDiff = (float) Math.sqrt(Math.abs(temp * 2));

        if (temp > 0)
            temperature = temp - temperatureDiff;
        else
            temperature = temp + temperatureDiff;

        temperature+=calibrationValue;

        // A new background task starts on every update, once the adjusted temperature is stored.
        new Thread(new IndoorFragmentTask(this, 0)).start();



        try {

            // For example, 25 °C becomes 25 * 9 / 5 + 32 = 77 °F.
            float fer = (temp * 9f / 5f) + 32f;
            float fer_pin = (temp_pin * 9f / 5f) + 32f;

            // unitType can only be 1 or 2, so the default branch is never reached.
            int unitType = isCelsius ? 1 : 2;
            String units;

            switch (unitType){
                case 1:
                    units = " °C";
                    break;
                case 2:
                    units=" °F";
                    break;
                default:
                    throw null;
            }


                            String formattedTempText = String.format("%.1f", isCelsius ? temp : fer) + units;
                            // String.format uses the default locale, which may print a decimal
                            // comma; replacing it turns "25,0 °C" into "25.0 °C".
                            formattedTempText = formattedTempText.replace(",", ".");


            String formattedTempText_pin = String.format("%.1f", isCelsius ? temp_pin : fer_pin) + units;
            formattedTempText_pin = formattedTempText_pin.replace(",", ".");
            // Arabic decimal separator
            char c = '\u066B';
            String decimalSeparator = Character.toString(c);
            formattedTempText_pin = formattedTempText_pin.replace(decimalSeparator, ".");
            // The shared weatherInfo holds the formatted text; showTemperatures then copies it
            // into the views.
            MainActivity.weatherInfo.setCpuTemperature(formattedTempText);
            MainActivity.weatherInfo.setPinTemperature(formattedTempText_pin);


           
            showTemperatures();


        } catch (Exception e) {
            // Any failure is only logged, so the views keep their previous text.
            e.printStackTrace();
        }
    }
}
