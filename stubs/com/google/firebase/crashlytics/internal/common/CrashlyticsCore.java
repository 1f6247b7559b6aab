// Stands in for Firebase Crashlytics' core: a non-fatal report goes to the log, nothing is sent.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.util.Map;

public class CrashlyticsCore {
    /** Records a non-fatal throwable with its custom keys. */
    public static void recordNonFatal(CrashlyticsCore core, Throwable throwable, Map<String, String> keys) {
        Log.w("FirebaseCrashlytics", "Non-fatal " + keys, throwable);
    }
}
