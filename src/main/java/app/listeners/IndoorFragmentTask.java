package app.listeners;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.RemoteConfigFetchListener;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.indoor.IndoorFragment;

import java.util.HashMap;

/**
 * Runs one of three jobs chosen by mode: 0 animates the gauge upward, 1 starts the Remote Config
 * update check, and any other value advances the gauge one step.
 */
public final class IndoorFragmentTask implements Runnable {
    public final int mode;
    public final IndoorFragment fragment;

    public IndoorFragmentTask(IndoorFragment indoorFragment, int mode) {
        this.mode = mode;
        this.fragment = indoorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Posts one step every 66 ms until gaugeTemperature reaches temperature,
                // so a climb from 20 to 25 takes five steps, about a third of a second. If this
                // loop ran on the handler's own thread, the posted steps could never run and the
                // loop would not end.
                while (true) {
                    IndoorFragment indoorFragment = this.fragment;
                    if (indoorFragment.gaugeTemperature < indoorFragment.temperature) {
                        try {
                            Thread.sleep(66L);
                            indoorFragment.handler.post(new IndoorFragmentTask(indoorFragment, 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                }
            case 1:
                try {
                    // In-app defaults handed to the fetch listener; both version keys default to
                    // 52.
                    final HashMap defaults = new HashMap();
                    defaults.put("update_title", fragment.getString(R.string.update_available));
                    defaults.put("update_description", fragment.getString(R.string.a_new_version_of_the_application));
                    defaults.put("temp_check_force_update_version", "52");
                    defaults.put("temp_check_latest_version", "52");
                    fragment.remoteConfig = FirebaseRemoteConfig.getInstance();
                    // Fetches at most once per hour (3600 s); calls made sooner reuse the cached
                    // values.
                    fragment.remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
                    Task<Boolean> fetchAndActivate = fragment.remoteConfig.fetchAndActivate();
                    Activity activity = fragment.requireActivity();
                    // The completion listener is bound to the activity's lifecycle
                    fetchAndActivate.addOnCompleteListener(activity, new RemoteConfigFetchListener(5, fragment, defaults));
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Log.d("IndoorFragment", "checkAppUpdate: " + e);
                    return;
                }
            default:
                // Draws the current value before adding 1; if that overshoots
                // temperature, the gauge is clamped to it.
                fragment.thermometerView.setData(fragment.gaugeTemperature);
                fragment.gaugeTemperature += 1.0f;
                if (fragment.temperature < fragment.gaugeTemperature) {
                    fragment.thermometerView.setData(fragment.temperature);
                    return;
                }
                return;
        }
    }
}
