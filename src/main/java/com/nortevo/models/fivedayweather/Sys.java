/*
 * Holds the one string read from "pod"; separate from OpenWeather's Sys.
 */
package com.nortevo.models.fivedayweather;

import com.google.gson.annotations.SerializedName;

public class Sys {
    @SerializedName("pod")
    private String pod;


}
