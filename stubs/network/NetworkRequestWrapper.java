// Stand-in for WorkManager's NetworkRequestCompat: its log tag (the platform NetworkRequest is not kept).
package network;

import android.net.NetworkRequest;

public class NetworkRequestWrapper {
    public static final String TAG = "NetworkRequestCompat";

    public NetworkRequestWrapper(NetworkRequest request) {
    }
}
