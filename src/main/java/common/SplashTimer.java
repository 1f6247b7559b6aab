/*
 * Counts down for the given milliseconds with one-second ticks that do nothing, then calls
 * showSplashAd on the held activity. Cancelling before the end skips that call.
 */
package common;

import android.os.CountDownTimer;

import com.nortevo.activities.SplashActivity;

/** The splash's wait; when it ends the splash ad shows, then the next screen opens. */
public class SplashTimer extends CountDownTimer {
    private final SplashActivity activity;

    public SplashTimer(SplashActivity activity, long millis) {
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashActivity.showSplashAd(activity);
    }
}
