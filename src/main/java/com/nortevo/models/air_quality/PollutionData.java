/*
 * Root Gson target for air-quality data: a Coordinate under "coordinate" and ListData entries
 * under "list".
 */
package com.nortevo.models.air_quality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollutionData {

    @SerializedName("coordinate")
    @Expose
    private Coordinate coordinate;
    @SerializedName("list")
    @Expose
    private List<ListData> list = null;

}
