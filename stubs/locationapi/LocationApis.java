// Stands in for Play services' LocationServices.API: its client builder makes a client that needs no sign-in.
package locationapi;

import android.content.Context;
import android.os.Looper;

import clientconfig.ClientSettingsData;
import com.bumptech.glide.ApiClientBuilder;
import gmsapi.ApiClient;
import a6.Api;
import gmsclient.ClientCallbacksRelay;

public final class LocationApis {
    public static final Api API = new Api("LocationServices.API", new ApiClientBuilder() {
        @Override
        public ApiClient buildClient(Context context, Looper looper, ClientSettingsData settings, Object options,
                ClientCallbacksRelay callbacks, ClientCallbacksRelay failures) {
            return () -> false;
        }
    });
}
