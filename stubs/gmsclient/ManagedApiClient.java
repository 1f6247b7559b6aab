// Stands in for Play services' GoogleApiClient: connecting succeeds on its looper and tells the connection listeners.
package gmsclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import clientconfig.ClientSettingsData;
import gmsapi.ApiClient;
import gmsapi.ConnectionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ManagedApiClient {
    public final ConnectionState connection = new ConnectionState();
    public final ReentrantLock lock;
    public int autoManageId = -1;
    public Integer signInMode;
    public final Map clients;
    private final Looper looper;
    private final ArrayList connectionListeners;

    public ManagedApiClient(Context context, ReentrantLock lock, Looper looper, ClientSettingsData settings, Map apis,
            ArrayList connectionListeners, ArrayList failureListeners, Map clients, int clientMode, ArrayList relays) {
        this.lock = lock;
        this.looper = looper;
        this.connectionListeners = connectionListeners;
        this.clients = clients;
    }

    /** 3 (no sign-in) unless a client provides sign-in: then 2 when optional, else 1. */
    public static int selectSignInMode(Collection clients, boolean optional) {
        for (Object client : clients) {
            if (((ApiClient) client).providesSignIn()) return optional ? 2 : 1;
        }
        return 3;
    }

    public void initSignInMode(int mode) {
        signInMode = mode;
    }

    /**
     * Never contacts Play services and never fails: the failure listeners are ignored, and
     * onConnected gets a null hint.
     */
    public void startConnecting() {
        connection.state = ConnectionState.CONNECTING;
        new Handler(looper).post(() -> {
            if (connection.state != ConnectionState.CONNECTING) return;
            connection.state = ConnectionState.CONNECTED;
            for (Object listener : connectionListeners) ((ConnectionListener) listener).onConnected(null);
        });
    }

    public void disconnect() {
        connection.state = ConnectionState.DISCONNECTED;
    }
}
