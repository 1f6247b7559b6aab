/*
 * A static entry point that cannot be instantiated; load forwards its three arguments unchanged to
 * the shared NativeAdHelper instance.
 */
package nativeads;

import android.content.Context;

import app.ads.NativeAdHelper;

/** Preloads a native ad into NativeAdHelper for the next screen. */
public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(Context context, String adUnitId, NativeAdListener listener) {
        NativeAdHelper.INSTANCE.loadNative(context, adUnitId, listener);
    }
}
