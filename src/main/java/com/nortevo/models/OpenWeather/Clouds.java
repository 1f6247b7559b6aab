/*
 * Plain holder for the "clouds" object nested in OpenWeatherModel.
 */
package com.nortevo.models.OpenWeather;

public class Clouds {
    public double all;
}
