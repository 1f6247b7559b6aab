/*
 * Runs after the interstitial started by the calibration Reset button. It removes any stored
 * CALIBRATION_VALUE from the private preferences file, refreshes the fragment's display, and sets
 * the fragment's calibrationValue back to its remoteValue.
 */
package settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AfterAdListener;
import com.nortevo.ui.setting.SettingFragment;

public final class CalibrationResetCallback implements AfterAdListener {
     private final SettingFragment fragment;

    public CalibrationResetCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void moveToNext() {
        SettingFragment fragment = this.fragment;

        SharedPreferences settings = fragment.getActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);

        // The edit is skipped when no value is stored, so no empty commit is queued.
        if(settings.contains("CALIBRATION_VALUE")){
            SharedPreferences.Editor editor = settings.edit();
            editor.remove("CALIBRATION_VALUE");
            editor.apply();
        }

        fragment.updateDisplayValues();
        fragment.calibrationValue = fragment.remoteValue;
        // The shown reading drops the removed calibration.
        fragment.updateTemperature();
    }
}
