/*
 * Holds the speed and deg doubles of OpenWeatherModel's "wind" object.
 */
package com.nortevo.models.OpenWeather;

public class Wind {
    public double speed;
    public double deg;
}
