/*
 * On each battery broadcast, one temperature goes into two static fields of IndoorFragment and
 * target is asked to redraw. target must be an IndoorFragment whatever kind holds.
 */
package components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.nortevo.ui.indoor.IndoorFragment;

/**
 * Kind 1: the battery broadcast of the indoor screen. The battery temperature (tenths of a
 * degree) becomes the screen's device and battery readings, and the screen redraws.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public EventReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dividing by 10f keeps the tenth, so 345 becomes 34.5. A missing extra defaults to 0,
        // giving 0.0.
        float celsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        IndoorFragment.temp = celsius;
        // Both statics get the same value, so after a broadcast the two readings match.
        IndoorFragment.temp_pin = celsius;
        ((IndoorFragment) target).updateUI();
    }
}
