/*
 * Three fixed units, each with its own stored number from 1 to 3 and a display label; getSymbol
 * and toString both return that label.
 */
package units;

/**
 * A temperature unit; value is the number stored for it, toString its label.
 */
public enum TemperatureUnit {
    /**
     * value is one more than the ordinal: for example, KELVIN has value 2 and ordinal 1.
     */
    DEGREE(1, "°C"),
    KELVIN(2, "K"),
    FEHRENHEIT(3, "°F");

    public final int value;
    private final String label;

    TemperatureUnit(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getSymbol() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
