// Stands in for Play services' GoogleApiClient connection state.
package gmsclient;

public class ConnectionState {
    static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;
    int state;

    public boolean isConnected() {
        return state == CONNECTED;
    }

    public boolean isConnecting() {
        return state == CONNECTING;
    }
}
