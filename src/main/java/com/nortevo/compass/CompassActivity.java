/*
 * Shows a wind direction in degrees and a wind speed read from the launching intent's extras, and
 * converts the speed to miles or kilometres per hour according to an "isMiles" preference that
 * defaults to true. onCreate finds the views, colours the two unit buttons to mark the active
 * unit, fills the texts and creates the sensor listener. onStart registers that listener for
 * accelerometer and magnetometer events at game rate, and onStop unregisters it. updateDisplay
 * re-renders the same texts from the stored fields and the current preference value.
 */
package com.nortevo.compass;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.datepicker.SelectOrBackClickListener;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.compass.sensor.view.AccelerometerView;
import com.nortevo.compass.sensor.view.CompassView2;

import base.ComponentContext;

import java.text.DecimalFormat;

import ads.BannerAdManager;

import listeners.SpeedUnitClickListener;

import sensors.CompassSensorListener;

public class CompassActivity extends ComponentContext {
    public TextView directionText;
    public TextView speedText;
    public CompassSensorListener sensorListener;
    public CompassView2 compassView;
    public AccelerometerView accelerometerView;
    /**
     * The value -1 means no direction has been set yet, and updateDisplay writes nothing while it
     * holds.
     */
    public int direction = -1;
    /**
     * Wind speed in metres per second, converted to a unit only when it is formatted for display.
     */
    public double speed;
    public static final DecimalFormat speedFormat = new DecimalFormat("#.#");
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        this.prefs = getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
        this.directionText = findViewById(R.id.txt_windDirection);
        this.speedText = findViewById(R.id.txt_windSpeed);

        final AppCompatButton btnMPH = findViewById(R.id.mSpeedBtn);
        final AppCompatButton btnKMH = findViewById(R.id.kSpeedBtn);

        // White marks the active unit. Miles is assumed when the preference has never been
        // written.
        if (prefs.getBoolean("isMiles", true)) {
            btnMPH.setBackgroundColor(getResources().getColor(R.color.white));
            btnKMH.setBackgroundColor(getResources().getColor(R.color.inActiveColor));

        } else {
            btnMPH.setBackgroundColor(getResources().getColor(R.color.inActiveColor));
            btnKMH.setBackgroundColor(getResources().getColor(R.color.white));
        }

        btnMPH.setOnClickListener(new SpeedUnitClickListener(this, btnMPH, btnKMH, 0));
        btnKMH.setOnClickListener(new SpeedUnitClickListener(this, btnMPH, btnKMH, 1));

        findViewById(R.id.backBtn).setOnClickListener(new SelectOrBackClickListener(this, 7));

        this.compassView = findViewById(R.id.compass_view);
        this.accelerometerView = findViewById(R.id.accelerometer_view);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // A bundle without these keys yields the Bundle defaults 0.0 and 0, so the text
                // then shows "0°" and a zero speed.
                this.speed = extras.getDouble("speed");
                this.direction = extras.getInt("direction");
                this.directionText.setText(this.direction + "°");
                // speed is given in m/s
                if (prefs.getBoolean("isMiles", true)) {
                    // 1 m/s is about 2.2369 mph, so a speed of 10 shows "22.4 mph", and the other
                    // branch multiplies by 3.6 to give "36.0 km/h". String.format uses the default
                    // locale, so the decimal separator can be a comma.
                    this.speedText.setText(String.format("%.1f", this.speed * 2.236936292054402) + " mph");
                } else {
                    this.speedText.setText(String.format("%.1f", this.speed * 3.6) + " km/h");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener is created after the views are found, and onStart reads its sensorManager,
        // accelerometer and magnetometer fields.
        this.sensorListener = new CompassSensorListener(this);
        this.sensorListener.activity = this;

        FrameLayout adViewContainer = findViewById(R.id.adView);
        View shimmerLayout = findViewById(R.id.shimmerLayout);
        BannerAdManager.getInstance(this).loadBanner(this, adViewContainer, shimmerLayout);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The null check lets onStart run safely even if onCreate failed before the listener was
        // created.
        CompassSensorListener sensorListener = this.sensorListener;
        if (sensorListener != null) {
            SensorManager sensorManager = sensorListener.sensorManager;
            // Registering here and unregistering in onStop keeps both sensors off while the
            // activity is not visible.
            sensorManager.registerListener(sensorListener, sensorListener.accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(sensorListener, sensorListener.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public final void onStop() {
        CompassSensorListener sensorListener = this.sensorListener;
        if (sensorListener != null) {
            // Unregistering without naming a sensor removes this listener from both sensors at
            // once.
            sensorListener.sensorManager.unregisterListener(sensorListener);
        }
        super.onStop();
    }

    /**
     * Repeats the formatting from onCreate, so a change of the unit preference shows up in the
     * speed text when this method runs again.
     */
    public final void updateDisplay() {
        try {
            if (this.direction != -1) {
                this.directionText.setText(this.direction + "°");
                if (this.prefs.getBoolean("isMiles", true)) {
                    speedText.setText(String.format("%.1f", (this.speed * 2.236936292054402)) + " mph");
                } else {
                    speedText.setText(String.format("%.1f", (this.speed * 3.6)) + " km/h");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
