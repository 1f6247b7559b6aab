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

    public IndoorFragmentTask(IndoorFragment indoorFragment, int i) {
        this.mode = i;
        this.fragment = indoorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Posts one step every 66 ms until lastBatteryTemp reaches temperature,
                // so a climb from 20 to 25 takes five steps, about a third of a second. If this
                // loop ran on the handler's own thread, the posted steps could never run and the
                // loop would not end.
                while (true) {
                    IndoorFragment indoorFragment = this.fragment;
                    if (indoorFragment.lastBatteryTemp < indoorFragment.temperature) {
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
                IndoorFragment indoorFragment2 = this.fragment;
                try {
                    // In-app defaults handed to the fetch listener; both version keys default to
                    // 52.
                    final HashMap hashMap = new HashMap();
                    hashMap.put("update_title", indoorFragment2.getString(R.string.update_available));
                    hashMap.put("update_description", indoorFragment2.getString(R.string.a_new_version_of_the_application));
                    hashMap.put("temp_check_force_update_version", "52");
                    hashMap.put("temp_check_latest_version", "52");
                    indoorFragment2.remoteConfig = FirebaseRemoteConfig.getInstance();
                    // Fetches at most once per hour (3600 s); calls made sooner reuse the cached
                    // values.
                    indoorFragment2.remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
                    Task<Boolean> fetchAndActivate = indoorFragment2.remoteConfig.fetchAndActivate();
                    Activity activity = indoorFragment2.requireActivity();
                    // The completion listener is bound to the activity's lifecycle
                    fetchAndActivate.addOnCompleteListener(activity, new RemoteConfigFetchListener(5, indoorFragment2, hashMap));
                    return;
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                    Log.d("IndoorFragment", "checkAppUpdate: " + e2);
                    return;
                }
            default:
                IndoorFragment indoorFragment6 = this.fragment;
                // Draws the current value before adding 1; if that overshoots
                // temperature, the gauge is clamped to it.
                indoorFragment6.thermometerView.setData(indoorFragment6.lastBatteryTemp);
                indoorFragment6.lastBatteryTemp += 1.0f;
                float f = indoorFragment6.temperature;
                if (f < indoorFragment6.lastBatteryTemp) {
                    indoorFragment6.thermometerView.setData(f);
                    return;
                }
                return;
        }
    }
}
