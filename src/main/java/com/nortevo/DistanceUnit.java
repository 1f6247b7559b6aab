/*
 * Each constant pairs a multiplier from metres per second with a display suffix that starts with a
 * space. Example: 10 m/s times 3.6 is 36, shown as "36 km/h".
 */
package com.nortevo;

/** Wind speed units of the older outdoor screen: the factor from m/s and the label. */
public enum DistanceUnit {
    MILES(2.236936292054402, " mph"),
    KILOMETERS(3.6, " km/h");

    private final double conversionFactor;
    private final String symbol;

    DistanceUnit(double conversionFactor, String symbol) {
        this.conversionFactor = conversionFactor;
        this.symbol = symbol;
    }

    public double getConversionFactor() {
        return conversionFactor;
    }

    public String getSymbol() {
        return symbol;
    }
}
