/*
 * Holds the six doubles of OpenWeatherModel's "main" object, matched by field name.
 */
package com.nortevo.models.OpenWeather;

public class Main {
    public double feels_like;
    public double humidity;
    public double pressure;
    public double temp;
    public double temp_max;
    public double temp_min;
}
