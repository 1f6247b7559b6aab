// Stands in for Play services' Api: its name, client builder and client key.
package a6;

import com.bumptech.glide.c_2;

public class Api {
    public final String name;
    public final c_2 clientBuilder;
    public final Object clientKey = new Object();

    public Api() {
        this(null, null);
    }

    public Api(String name, c_2 clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
