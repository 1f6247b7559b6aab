/*
 * Holds the latest weather reading, unit choice and request count in static fields shared across
 * the process, and saveState writes each one to persistent preferences. The static initializer
 * sets RequestNumber to 3 and backdates LastMeasureTime; other fields start at zero or null until
 * other code assigns them. saveState reads the fields when called, so it must run after they are
 * updated to store current values.
 */
package com.nortevo.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortevo.checker.thermometer.app.R;

import compat.ComponentContext;

import helpers.WeatherPreferences;

import units.TemperatureUnit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Parameters {
    public static int RequestNumber;

    public static float LastFeelsLike = 0.0f;

    public static float LastTemperature = 0.0f;

    public static int LastPressure = 0;

    public static int LastHumidity = 0;

    public static String LastWeatherIcon;

    static {
        RequestNumber = 3;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The initial measure time is ten hours before the class loads.
        calendar.add(Calendar.HOUR, -10);
        LastMeasureTime = calendar.getTime();
    }

    /**
     * Static blocks and field initializers run in source order; this field has no initializer, so
     * the backdated value set above survives, while adding one would overwrite it.
     */
    public static Date LastMeasureTime;

    public static TemperatureUnit DefaultTemperatureType = TemperatureUnit.DEGREE;

    public static double windSpeed = 0.0f;

    public static double windDirection = 0.0f;
    public static int visibility = 0;

    public static String weatherDes;
    public static int sunrise = 0;
    public static int sunset = 0;

    public static int mainId = 0;

    /**
     * Ints and strings go through WeatherPreferences; floats and doubles are written directly, one
     * editor and commit per value. Doubles are narrowed to float and lose precision beyond about
     * seven significant digits.
     */
    public static void saveState(ComponentContext context) {

        WeatherPreferences.putInt(context, R.string.param_default_temperature_type, Parameters.DefaultTemperatureType.value);
        // Formatted with the default locale as month/day/year and 24-hour time, so a reader must
        // parse with the same pattern.
        String measureTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Parameters.LastMeasureTime);

        WeatherPreferences.putString(context, R.string.param_last_measure_time, measureTime);
        float temperature = Parameters.LastTemperature;
        {
            SharedPreferences.Editor editor = context.getPreferences(Context.MODE_PRIVATE).edit();
            // Keys for these direct writes are the resource strings' text, so editing a string
            // resource changes where the value is stored.
            editor.putFloat(context.getString(R.string.param_last_temperature), temperature);
            editor.commit();
        }
        WeatherPreferences.putInt(context, R.string.param_last_humidity, Parameters.LastHumidity);
        float feelsLike = Parameters.LastFeelsLike;
        {
            SharedPreferences.Editor editor = context.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putFloat(context.getString(R.string.param_last_feels_like), feelsLike);
            editor.commit();
        }
        WeatherPreferences.putInt(context, R.string.param_last_pressure, Parameters.LastPressure);
        double windSpeed = Parameters.windSpeed;
        {
            SharedPreferences.Editor editor = context.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putFloat(context.getString(R.string.param_last_feels_wind), (float) windSpeed);
            editor.commit();
        }
        double windDirection = Parameters.windDirection;
        {
            SharedPreferences.Editor editor = context.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putFloat(context.getString(R.string.param_last_feels_wind_direction), (float) windDirection);
            editor.commit();
        }
        WeatherPreferences.putInt(context, R.string.param_last_feels_sunrise, Parameters.sunrise);
        WeatherPreferences.putInt(context, R.string.param_last_feels_sunset, Parameters.sunset);
        WeatherPreferences.putInt(context, R.string.param_last_visibility, Parameters.visibility);
        // LastWeatherIcon and weatherDes stay null until assigned and are passed on unchanged.
        WeatherPreferences.putString(context, R.string.param_last_weather_icon, Parameters.LastWeatherIcon);
        WeatherPreferences.putString(context, R.string.param_last_weather_des, Parameters.weatherDes);
        WeatherPreferences.putInt(context, R.string.param_request_number, RequestNumber);
    }
}
