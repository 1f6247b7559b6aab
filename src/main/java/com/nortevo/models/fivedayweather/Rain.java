/*
 * Holds the "3h" value; a Java identifier cannot start with a digit.
 */
package com.nortevo.models.fivedayweather;

import com.google.gson.annotations.SerializedName;

public class Rain {
    @SerializedName("3h")
    private double jsonMember3h;

}
