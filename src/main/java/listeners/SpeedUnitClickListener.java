/*
 * Handles a tap on either speed unit button. It saves whether miles were chosen, recolours both
 * buttons so only the chosen one looks active, then asks the compass screen to redraw.
 */
package listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.compass.CompassActivity;

/**
 * The compass screen's speed unit buttons: kind 0 mph, kind 1 km/h. The choice is stored as
 * isMiles, the chosen button is highlighted and the speed redrawn.
 */
public final class SpeedUnitClickListener implements View.OnClickListener {
    public final CompassActivity activity;
    public final AppCompatButton mphButton;
    public final AppCompatButton kmhButton;
    public final int kind;

    public SpeedUnitClickListener(CompassActivity activity, AppCompatButton mphButton, AppCompatButton kmhButton, int kind) {
        this.activity = activity;
        this.mphButton = mphButton;
        this.kmhButton = kmhButton;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 counts as km/h.
        boolean miles = kind == 0;
        // apply updates the in-memory preferences at once and writes to disk later, so reads made
        // right after this line already see the new choice.
        activity.prefs.edit().putBoolean("isMiles", miles).apply();
        int active = activity.getResources().getColor(R.color.white);
        int inactive = activity.getResources().getColor(R.color.inActiveColor);
        // Both buttons are set on every tap, so the pair ends with one active and one inactive
        // colour whichever button was pressed.
        mphButton.setBackgroundColor(miles ? active : inactive);
        kmhButton.setBackgroundColor(miles ? inactive : active);
        activity.updateDisplay();
    }
}
