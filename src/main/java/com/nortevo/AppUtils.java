/*
 * Static checks of locale, connectivity and refresh timing. Each call reads the current system
 * state, and nothing is cached.
 */
package com.nortevo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/** Helpers of the older outdoor screen. */
public final class AppUtils {
    /** Readings are refreshed once they are older than this, as on the outdoor screen. */
    private static final long UPDATE_INTERVAL_MS = 40 * 60 * 1000L;

    public static boolean isArabicLocale() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isNetworkAvailable(Activity activity) {
        // With no active network the result is null, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isUpdateDue(long lastMillis) {
        // The comparison is strict, so exactly 40 minutes is not yet due. A lastMillis in the
        // future gives a negative difference and is not due.
        return System.currentTimeMillis() - lastMillis > UPDATE_INTERVAL_MS;
    }
}
