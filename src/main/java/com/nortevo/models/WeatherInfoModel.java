package com.nortevo.models;

/**
 * The indoor readings as shown: formatted battery ("pin") and device ("cpu") temperature texts.
 */
public class WeatherInfoModel {
    private String cpuTemperature;
    private String pinTemperature;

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
}
