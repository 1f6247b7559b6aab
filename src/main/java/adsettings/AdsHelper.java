/*
 * Decides from the active network's transports at the moment of the call.
 */
package adsettings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The long splash wait is for Wi-Fi, cellular or Ethernet, where an ad can load in time. */
public final class AdsHelper {
    private AdsHelper() {
    }

    public static boolean useLongSplashDelay(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // No active network or no capabilities yields null here, so the method returns false. A
        // network with none of the three transports also returns false.
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }
}
