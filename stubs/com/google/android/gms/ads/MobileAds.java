// Stand-in for AdMob's MobileAds: no SDK to start; a test may make every later ad load fail.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static volatile boolean loadsFail;

    /**
     * Does nothing here, unlike AdMob, which starts the SDK.
     */
    public static void initialize(Context context) {
    }

    /** Test hook: while set, every ad load ends in onAdFailedToLoad with a LoadAdError. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static boolean loadsFail() {
        return loadsFail;
    }
}
