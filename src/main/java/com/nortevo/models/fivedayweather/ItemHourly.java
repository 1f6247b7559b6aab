/*
 * Getter-only model of one forecast entry, with nested Main and Weather types. The getters return
 * the stored references, and fields left unset stay 0 or null. HourlyAdapter reads
 * getWeather().get(0), so each shown entry needs at least one weather element.
 */
package com.nortevo.models.fivedayweather;

import java.util.List;

/**
 * One 3-hourly forecast entry; dt is in unix seconds and main.temp in kelvin.
 */
public class ItemHourly {
    private long dt;
    private Main main;
    private List<Weather> weather;

    public final long getDt() {
        return this.dt;
    }

    public final Main getMain() {
        return this.main;
    }

    public final List<Weather> getWeather() {
        return this.weather;
    }

    public static class Main {
        private double temp;

        /**
         * Kelvin, so 293.15 is 20 °C.
         */
        public final double getTemp() {
            return this.temp;
        }
    }

    public static class Weather {
        private int id;
        private String main;
        private String description;
        private String icon;

        public final int getId() {
            return this.id;
        }

        public final String getMain() {
            return this.main;
        }

        public final String getDescription() {
            return this.description;
        }

        /**
         * HourlyAdapter maps the first two characters to a drawable, for example "10d" to rain.
         */
        public final String getIcon() {
            return this.icon;
        }
    }
}
