// Stand-in for AdMob's AdSize: a banner size, which the placeholder banner ignores.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Carries no width or height, unlike AdMob's BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
