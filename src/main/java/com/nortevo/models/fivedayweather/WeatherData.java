/*
 * Holds only the entry list. getList returns the stored list itself, and HourlyAdapter groups it
 * in list order.
 */
package com.nortevo.models.fivedayweather;

import java.util.List;

/**
 * Root of the forecast answer: the 3-hourly entries, oldest first.
 */
public class WeatherData {
    private List<ItemHourly> list;

    public final List<ItemHourly> getList() {
        return this.list;
    }
}
