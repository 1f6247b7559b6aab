/*
 * Holds the lon and lat doubles of OpenWeatherModel's "coord" object.
 */
package com.nortevo.models.OpenWeather;

public class Coord {
    public double lon;
    public double lat;
}
