/*
 * Top-level Gson target for a weather response. Each @SerializedName key maps a JSON member onto a
 * nested holder (Coord, Main, Wind, Clouds, Sys, a Weather list) or onto a plain value. Ids, codes
 * and dt are all read as double.
 */
package com.nortevo.models.OpenWeather;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenWeatherModel {
    @SerializedName("coord")
    public Coord coord;

    /**
     * Stays null if the JSON has no "weather" array.
     */
    @SerializedName("weather")
    public List<Weather> weather;

    @SerializedName("base")
    @Keep
    public String base;

    @SerializedName("main")
    public Main main;

    @SerializedName("visibility")
    public int visibility;

    @SerializedName("wind")
    public Wind wind;

    @SerializedName("clouds")
    public Clouds clouds;

    @SerializedName("dt")
    public double dt;

    @SerializedName("sys")
    public Sys sys;

    @SerializedName("id")
    public double id;

    @SerializedName("name")
    public String name;

    @SerializedName("cod")
    public double cod;

}
