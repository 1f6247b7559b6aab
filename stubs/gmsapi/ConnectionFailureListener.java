// Stands in for Play services' GoogleApiClient.OnConnectionFailedListener.
package gmsapi;

import connection.ConnectionOutcome;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionOutcome result);
}
