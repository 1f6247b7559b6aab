// Stands in for Play services' Api: its name, client builder and client key.
package gmsapi;

import com.bumptech.glide.ApiClientBuilder;

public class ApiDescriptor extends a6.e_2 {
    public final String name;
    public final ApiClientBuilder clientBuilder;
    public final Object clientKey = new Object();

    public ApiDescriptor(String name, ApiClientBuilder clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
