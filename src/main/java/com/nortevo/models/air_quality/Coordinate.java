/*
 * Holds the Double pair that PollutionData reads from "coordinate".
 */
package com.nortevo.models.air_quality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coordinate {

    @SerializedName("lati")
    @Expose
    private Double lati;
    /**
     * long is a Java keyword, so the field for "long" is named _long.
     */
    @SerializedName("long")
    @Expose
    private Double _long;

}
