/*
 * Maps a weather condition to a localised string. A numeric id is reduced to its hundreds group
 * and then to a group name, and a group name is looked up in the string resources. Unknown input
 * gives an empty string.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nortevo.checker.thermometer.app.R;

/**
 * Static helpers: the localised text of a weather condition group, by condition id (2xx
 * thunderstorm ... 80x clouds) or by group name ("Rain"); "" when unknown.
 */
public final class WeatherConditionText {
    public static String conditionText(Context context, int weatherId) {
        // Integer division turns 502 into 5, which means Rain. 800 is Clear, but any other 8xx,
        // such as 803, is Clouds. Groups such as 1 or 9 give "".
        int group = weatherId / 100;
        return text(context, group == 8 ? (weatherId == 800 ? "Clear" : "Clouds")
                : group == 2 ? "Thunderstorm" : group == 3 ? "Drizzle" : group == 5 ? "Rain"
                : group == 6 ? "Snow" : group == 7 ? "Mist" : "");
    }

    /** The emoji font's metadata (font loading branch of TaskRunnable): the mapped font file as it is. */
    public static Object fontMetadata(java.nio.ByteBuffer buffer) {
        return buffer;
    }

    public static String conditionText(Context context, String main) {
        // Null becomes "" first because a string switch on null throws; "" then falls to the
        // default.
        return text(context, main == null ? "" : main);
    }

    private static String text(Context context, String main) {
        // Matching is exact and case-sensitive, so "rain" gives "".
        switch (main) {
            case "Thunderstorm": return context.getString(R.string.weather_thunderstorm);
            case "Drizzle": return context.getString(R.string.weather_drizzle);
            case "Rain": return context.getString(R.string.weather_rain);
            case "Snow": return context.getString(R.string.weather_snow);
            case "Clear": return context.getString(R.string.weather_clear);
            case "Clouds": return context.getString(R.string.weather_clouds);
            case "Mist": case "Smoke": case "Haze": case "Dust": case "Fog": case "Sand": case "Ash": case "Squall": case "Tornado":
                return context.getString(R.string.weather_mist);
            default: return "";
        }
    }

    public static Drawable drawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
