/*
 * Read-only record of a city's name, country, state and numeric coordinates; with no setters or
 * constructor here, fields keep defaults unless filled from outside.
 */
package com.nortevo.models;

public class CityData {
    private String name;

    private double lat;
    private double lon;
    private String country;
    private String state;

    public final String getCountry() {
        return this.country;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getState() {
        return this.state;
    }
}
