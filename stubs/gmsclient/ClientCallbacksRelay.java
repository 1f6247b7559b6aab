// Stands in for Play services' per-Api client callbacks relay.
package gmsclient;

import a6.Api;

public class ClientCallbacksRelay {
    public ClientCallbacksRelay(Api api, boolean optional) {
    }
}
