// Stand-in for AdMob's NativeAd: a placeholder ad with fixed headline, body and call to action and a
// plain coloured icon. Binding it to a NativeAdView reports one impression to its AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final AdListener listener;
    private final Image icon = new Image();
    private final MediaContent mediaContent = new MediaContent() {};
    private boolean impressed;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The text is fixed here, where a real native ad carries the served headline, body and call to
     * action.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "Placeholder native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /**
     * A no-op here; AdMob frees the ad's resources.
     */
    public void destroy() {
    }

    void bound() {
        if (impressed) return;
        impressed = true;
        new Handler(Looper.getMainLooper()).post(listener::onAdImpression);
    }

    public static class Image {
        private final Drawable drawable = new ColorDrawable(0xFF1E88E5);

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
