package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nortevo.checker.thermometer.app.R;

/**
 * Static helpers: the localised text of a weather condition group, by condition id (2xx
 * thunderstorm ... 80x clouds) or by group name ("Rain"); "" when unknown.
 */
public final class d_2 {
    public static String u(Context context, int weatherId) {
        int group = weatherId / 100;
        return text(context, group == 8 ? (weatherId == 800 ? "Clear" : "Clouds")
                : group == 2 ? "Thunderstorm" : group == 3 ? "Drizzle" : group == 5 ? "Rain"
                : group == 6 ? "Snow" : group == 7 ? "Mist" : "");
    }

    /** The emoji font's metadata (font loading branch of TaskRunnable): the mapped font file as it is. */
    public static Object D(java.nio.ByteBuffer buffer) {
        return buffer;
    }

    public static String u(Context context, String main) {
        return text(context, main == null ? "" : main);
    }

    private static String text(Context context, String main) {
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

    public static Drawable p(Context context, int id) {
        return context.getDrawable(id);
    }
}
