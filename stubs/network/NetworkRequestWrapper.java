// Stand-in for WorkManager's NetworkRequestCompat: a platform NetworkRequest with its log tag.
package network;

import android.net.NetworkRequest;

public class NetworkRequestWrapper {
    public static final String TAG = "NetworkRequestCompat";
    public final NetworkRequest request;

    public NetworkRequestWrapper(NetworkRequest request) {
        this.request = request;
    }
}
