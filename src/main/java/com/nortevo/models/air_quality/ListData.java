/*
 * One entry of PollutionData's list: an Aqi read from the "main" key, a Components object and an
 * Integer dt.
 */
package com.nortevo.models.air_quality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListData {

    @SerializedName("main")
    @Expose
    private Aqi aqi;
    @SerializedName("components")
    @Expose
    private Components components;
    @SerializedName("dt")
    @Expose
    private Integer dt;

}
