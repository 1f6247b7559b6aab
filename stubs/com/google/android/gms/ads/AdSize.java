// Stand-in for AdMob's AdSize: a banner size, which the placeholder banner ignores.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return BANNER;
    }
}
