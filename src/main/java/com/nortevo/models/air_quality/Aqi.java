/*
 * Wraps the single Integer that ListData reads from its "main" key.
 */
package com.nortevo.models.air_quality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aqi {

    @SerializedName("aqi")
    @Expose
    private Integer aqi;

}
