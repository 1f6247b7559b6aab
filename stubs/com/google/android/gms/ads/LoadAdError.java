// Stand-in for AdMob's LoadAdError: what a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError() {
        super("No fill.");
    }
}
