/*
 * Static helpers over the preferences private to the calling activity, so another activity reading
 * the same key sees a separate store.
 */
package helpers;

import android.app.Activity;
import android.content.Context;

/** Reads and writes the last weather values in the activity's own preferences, keyed by a string resource. */
public final class WeatherPreferences {
    private WeatherPreferences() {
    }

    public static void putInt(Activity activity, int keyRes, int value) {
        // commit writes synchronously on the calling thread. The key is the resource's text in the
        // current locale, so a translated key string reads a different entry.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt(activity.getString(keyRes), value).commit();
    }

    public static void putString(Activity activity, int keyRes, String value) {
        activity.getPreferences(Context.MODE_PRIVATE).edit().putString(activity.getString(keyRes), value).commit();
    }

    public static Float readFloat(Activity activity, int keyRes) {
        // A missing key reads as 0f, which looks the same as a stored 0. A key holding a non-float
        // value, such as one written by putInt, makes getFloat throw ClassCastException.
        return activity.getPreferences(Context.MODE_PRIVATE).getFloat(activity.getString(keyRes), 0f);
    }
}
