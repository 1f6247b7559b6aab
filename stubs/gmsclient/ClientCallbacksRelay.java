// Stands in for Play services' per-Api client callbacks relay.
package gmsclient;

import gmsapi.ApiDescriptor;

public class ClientCallbacksRelay {
    public ClientCallbacksRelay(ApiDescriptor api, boolean optional) {
    }
}
