package com.nortevo;

/** The current outdoor readings as the older outdoor screen formats them. */
public final class MainActivity {
    public static final MainActivity instance = new MainActivity();
    public String tempUnit, temperature, humidity, wind, feelsLike, location, pressure, weatherDescription, sunrise, sunset;

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setFeelsLike(String feelsLike) {
        this.feelsLike = feelsLike;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
