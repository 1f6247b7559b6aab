// Stand-in for AdMob's AdError: what a failed load or show reports.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Lacks AdMob's error code and domain.
     */
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
