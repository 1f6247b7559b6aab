// Stand-in for Play Billing's internal logger (minified): i = warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class u_2 {
    public static void i(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
