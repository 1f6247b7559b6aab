// Stands in for Play services' LocationRequest: its priority and update interval.
package com.google.android.gms.location;

public final class LocationRequest {
    public int priority = 102;
    public long interval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Called after the priority is set; nothing to do here. */
    public void i() {
    }
}
