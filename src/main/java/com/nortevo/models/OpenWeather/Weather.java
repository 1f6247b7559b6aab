/*
 * One element of OpenWeatherModel's "weather" list: an int id and three strings.
 */
package com.nortevo.models.OpenWeather;

public class Weather {
    public int id;

    public String main;

    public String description;

    public String icon;

}
