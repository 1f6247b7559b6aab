/*
 * A plain holder of display strings that does no parsing or formatting. The two temperature texts
 * have getters and setters. The outdoor texts have setters only, so nothing here reads them back.
 * Every field is null until its setter runs.
 */
package com.nortevo.models;

/**
 * The readings as shown: formatted battery ("pin") and device ("cpu") temperature texts, and the
 * outdoor texts that the older outdoor screen sets.
 */
public class WeatherInfoModel {
    /**
     * The texts are stored exactly as given, with any unit already part of the string.
     */
    private String cpuTemperature;
    private String pinTemperature;
    /**
     * These are written only by the setters below, and no method shown reads them.
     */
    private String tempUnit, temperature, humidity, wind, feelsLike, location, pressure, weatherDescription, sunrise, sunset;

    public final String getCpuTemperature() {
        return this.cpuTemperature;
    }

    public final String getPinTemperature() {
        return this.pinTemperature;
    }

    public final void setCpuTemperature(String cpuTemperature) {
        this.cpuTemperature = cpuTemperature;
    }

    public final void setPinTemperature(String pinTemperature) {
        this.pinTemperature = pinTemperature;
    }

    public final void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public final void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public final void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public final void setWind(String wind) {
        this.wind = wind;
    }

    public final void setFeelsLike(String feelsLike) {
        this.feelsLike = feelsLike;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public final void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public final void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public final void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
