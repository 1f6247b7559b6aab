/*
 * Keeps a single shared Retrofit in a static field, null until assigned.
 */
package util;

import retrofit2.Retrofit;

/** The forecast screen's Retrofit instance, built on first use. */
public final class RetrofitClient {
    public static Retrofit retrofit;
}
