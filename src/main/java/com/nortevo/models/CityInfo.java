/*
 * Mutable city record with latitude and longitude kept as strings; the seven-day screen reads it
 * from storage under the city-info key and passes lat and lng straight into the forecast request.
 * The id can be set but has no getter.
 */
package com.nortevo.models;

public class CityInfo {
    private int id;
    private String name;
    private String country;
    private String lat;
    private String lng;

    public final String getCountry() {
        return this.country;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLng(String lng) {
        this.lng = lng;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
