/*
 * Holds OpenWeatherModel's "sys" object: one country string plus numeric fields.
 */
package com.nortevo.models.OpenWeather;

public class Sys {
    public double type;
    public double id;
    public double message;
    public String country;
    public double sunrise;
    public double sunset;
}
