package com.nortevo.services;

/**
 * Root of the weather web API that every request is built on. The system property
 * "weather.api.base" (or an assignment before the first request) points runs and tests at another
 * server; Retrofit instances built earlier keep the old root.
 */
public final class ApiConfig {
    /**
     * Read once when the class initializes. A later change to the property has no effect, but
     * assigning the field does.
     */
    public static String baseUrl = System.getProperty("weather.api.base", "https://api.openweathermap.org");
}
