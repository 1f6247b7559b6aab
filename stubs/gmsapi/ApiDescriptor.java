// Stands in for Play services' Api: its name, client builder and client key.
package gmsapi;

import com.bumptech.glide.c_2;

public class ApiDescriptor extends a6.Api {
    public final String name;
    public final c_2 clientBuilder;
    public final Object clientKey = new Object();

    public ApiDescriptor(String name, c_2 clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
