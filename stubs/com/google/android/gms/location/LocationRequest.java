// Stands in for Play services' LocationRequest: u = priority, h(ms) = update interval.
package com.google.android.gms.location;

public final class LocationRequest {
    public int u = 102;
    public long interval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static LocationRequest a() {
        return create();
    }

    public LocationRequest h(long millis) {
        interval = millis;
        return this;
    }

    /** Called after the priority is set; nothing to do here. */
    public void i() {
    }
}
