/*
 * Repaints the outdoor screen from the readings kept in Parameters' static fields, not from a
 * fresh fetch. The fragment given at construction is the only target it touches.
 */
package a8;

import com.nortevo.models.Parameters;
import com.nortevo.ui.outdoor.OutdoorFragmentN;

/**
 * Kind 16: shows the stored (last fetched) readings on the outdoor screen.
 */
public final class LastWeatherTask implements Runnable {
    public final OutdoorFragmentN fragment;
    public final int kind;

    public LastWeatherTask(OutdoorFragmentN fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The fields are read when the task runs, not when it is built, so a fetch that updates
        // them before a queued task runs changes what it shows.
        fragment.displayWeather(Parameters.LastTemperature, Parameters.LastHumidity, Parameters.LastWeatherIcon,
                Parameters.LastFeelsLike, Parameters.LastPressure, Parameters.windSpeed, Parameters.sunrise,
                Parameters.sunset, Parameters.weatherDes, Parameters.visibility, Parameters.windDirection, Parameters.mainId);
    }
}
