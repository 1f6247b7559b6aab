/*
 * Reads the fragment and wind values from the click listener that showed the ad at the moment the
 * ad ends. It then starts the compass screen with them.
 */
package adlaunch;

import android.content.Intent;

import com.nortevo.compass.CompassActivity;

import app.ads.AfterAdListener;
import listeners.InterstitialClickListener;

/** Kind 22: after the interstitial, the wind row opens the compass with the wind's speed and direction. */
public class OpenCompassAction implements AfterAdListener {
    private final InterstitialClickListener click;

    public OpenCompassAction(InterstitialClickListener click, int kind) {
        this.click = click;
    }

    @Override
    public void moveToNext() {
        Intent intent = new Intent(click.fragment.requireActivity(), CompassActivity.class);
        // The extra keys are "speed" and "direction", and the compass screen must read the same
        // names.
        intent.putExtra("speed", click.windSpeed);
        intent.putExtra("direction", click.windDirection);
        click.fragment.startActivity(intent);
    }
}
