/*
 * One class serves both forecast-screen clicks and chooses the action by kind each time it is
 * clicked.
 */
package forecast;

import android.view.View;

import com.nortevo.days_forecast.SevenDayActivity;

/**
 * Forecast screen clicks: kind 0 the back button (closes the screen), kind 1 the retry action of
 * the network-error snackbar (loads the forecast again).
 */
public final class SevenDayClickListener implements View.OnClickListener {
    public final SevenDayActivity activity;
    public final int kind;

    public SevenDayClickListener(SevenDayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the retry branch, not only 1.
        if (kind == 0) {
            activity.finish();
        } else {
            activity.loadWeatherData();
        }
    }
}
