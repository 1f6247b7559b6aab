/*
 * Handles the seven-day forecast reply by first hiding the screen's loading view. A good result is
 * cached in the screen's storage with its fetch time and city, then bound to the screen. Any other
 * result shows the error snackbar with the HTTP status.
 */
package callback;

import android.view.View;

import com.nortevo.days_forecast.SevenDayActivity;
import com.nortevo.models.fivedayweather.WeatherData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 8: the seven-day forecast's answer. A good one is stored with its time and city and shown; any other ends in
 * the screen's error snackbar. The answer may come on the network thread, so the screen is touched on the main one.
 */
public class ForecastCallback implements Callback<WeatherData> {
    private final SevenDayActivity activity;

    public ForecastCallback(SevenDayActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<WeatherData> call, Response<WeatherData> response) {
        activity.runOnUiThread(() -> {
            activity.loadingView.setVisibility(View.GONE);
            WeatherData body = response.body();
            // A 2xx reply with an empty body also counts as an error, and it is reported with its
            // status code.
            if (!response.isSuccessful() || body == null) {
                SevenDayActivity.showError(activity, response.code());
                return;
            }
            // The three entries are written before binding, so the cache holds this forecast even
            // if binding throws.
            activity.storage.putObject(body, "last-stored-multiple-days");
            activity.storage.putObject(System.currentTimeMillis(), "last-stored");
            activity.storage.putObject(activity.cityName, "last-stored-multiple-loc");
            activity.bindWeatherData(body);
        });
    }

    @Override
    public void onFailure(Call<WeatherData> call, Throwable error) {
        activity.runOnUiThread(() -> {
            activity.loadingView.setVisibility(View.GONE);
            // 0 is passed because a failed request has no HTTP status to report.
            SevenDayActivity.showError(activity, 0);
        });
    }
}
