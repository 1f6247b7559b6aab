// Stands in for Play services' per-Api client callbacks relay.
package gmsclient;

import gmsapi.ApiDescriptor;

public class ClientCallbacksRelay {
    public final ApiDescriptor api;
    public final boolean optional;

    public ClientCallbacksRelay(ApiDescriptor api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }
}
