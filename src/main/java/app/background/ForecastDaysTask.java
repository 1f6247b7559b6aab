/*
 * Builds the day-mode forecast adapter from data that is already fetched and puts it into the
 * activity's list. It touches views, so it has to run on the main thread.
 */
package app.background;

import android.view.View;

import com.nortevo.days_forecast.SevenDayActivity;
import com.nortevo.models.fivedayweather.WeatherData;

import forecast.HourlyAdapter;

/**
 * Kind 1: fills the forecast screen's day list (one row per day) and hides its loading view.
 */
public final class ForecastDaysTask implements Runnable {
    public final int kind;
    public final SevenDayActivity activity;
    public final WeatherData weatherData;

    public ForecastDaysTask(int kind, SevenDayActivity activity, WeatherData weatherData) {
        this.kind = kind;
        this.activity = activity;
        this.weatherData = weatherData;
    }

    @Override
    public void run() {
        HourlyAdapter days = new HourlyAdapter();
        days.context = activity;
        days.weatherData = weatherData;
        // The unit and 24-hour settings are copied when the task runs, so a later change in the
        // activity needs a new adapter.
        days.degreeType = activity.degreeType;
        days.is24Hour = activity.is24Hour;
        days.daily = true;
        activity.recyclerView.setAdapter(days);
        activity.loadingView.setVisibility(View.GONE);
    }
}
