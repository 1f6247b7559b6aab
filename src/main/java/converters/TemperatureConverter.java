/*
 * Converts through kelvin with two chained conditionals. The kind field is kept for callers and
 * convert does not read it.
 */
package converters;

import units.TemperatureUnit;

/**
 * Converts temperatures between units. Instances carry the kind they were built with; no kind
 * has behaviour of its own.
 */
public class TemperatureConverter {
    public final int kind;

    public TemperatureConverter(int kind) {
        this.kind = kind;
    }

    /**
     * Any from or to unit other than KELVIN or FEHRENHEIT counts as Celsius. Example: 68 °F gives
     * (68 − 32) / 1.8 + 273.15 = 293.15 K, then 20 °C.
     */
    public static double convert(double value, TemperatureUnit from, TemperatureUnit to) {
        double kelvin = from == TemperatureUnit.KELVIN ? value
                : from == TemperatureUnit.FEHRENHEIT ? (value - 32) / 1.8 + 273.15 : value + 273.15;
        return to == TemperatureUnit.KELVIN ? kelvin
                : to == TemperatureUnit.FEHRENHEIT ? (kelvin - 273.15) * 1.8 + 32 : kelvin - 273.15;
    }
}
