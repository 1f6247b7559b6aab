package com.nortevo;

/** Units of the older outdoor screen, with their labels. */
public enum TemperatureUnit {
    CELCIUS("°C"),
    FAHRENAYT("°F");

    private final String symbol;

    TemperatureUnit(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
