// Stands in for Play services' Api: its name, client builder and client key.
package a6;

import com.bumptech.glide.ApiClientBuilder;

public class Api {
    public final String name;
    public final ApiClientBuilder clientBuilder;
    public final Object clientKey = new Object();

    public Api() {
        this(null, null);
    }

    public Api(String name, ApiClientBuilder clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
