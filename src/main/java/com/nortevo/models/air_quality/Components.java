/*
 * Holds the eight pollutant values of one ListData entry. Boxed Doubles let a key missing from the
 * JSON stay null rather than 0. @Expose matters only to a Gson built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.nortevo.models.air_quality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Components {

    @SerializedName("co")
    @Expose
    private Double co;
    @SerializedName("no")
    @Expose
    private Double no;
    @SerializedName("no2")
    @Expose
    private Double no2;
    @SerializedName("o3")
    @Expose
    private Double o3;
    @SerializedName("so2")
    @Expose
    private Double so2;
    /**
     * JSON key pm2_5 is bound to the differently named field pm25.
     */
    @SerializedName("pm2_5")
    @Expose
    private Double pm25;
    @SerializedName("pm10")
    @Expose
    private Double pm10;
    @SerializedName("nh3")
    @Expose
    private Double nh3;

}
