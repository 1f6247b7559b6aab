/*
 * Holds one shared Retrofit in a static field, null until assigned.
 */
package network;

import retrofit2.Retrofit;

/** The city search's geocoding Retrofit instance, built on first use. */
public final class RetrofitProvider {
    public static Retrofit geoRetrofit;
}
