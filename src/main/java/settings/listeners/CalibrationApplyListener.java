/*
 * Handles the Apply button of the calibration picker dialog. It closes the dialog, then gives the
 * fragment, both pickers and the picker offset to an AdManager, and starts an interstitial through
 * InterstitialAdManager.showAd with that object as the callback. Nothing is saved in this class;
 * the chosen value stays in the pickers for the callback to read.
 */
package settings.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.setting.SettingFragment;

import app.ads.InterstitialAdManager;
import app.ads.AdManager;

public final class CalibrationApplyListener implements View.OnClickListener {
    private final SettingFragment fragment;

    private final Dialog dialog;
    private final NumberPicker integerPicker;
    /**
     * Negative lower end of the integer picker's displayed range; picker index plus this gives
     * whole degrees, e.g. index 52 with offset -50 is 2.
     */
    private final int offset;
    private final NumberPicker decimalPicker;

    public CalibrationApplyListener(SettingFragment fragment, Dialog dialog, NumberPicker integerPicker, int offset, NumberPicker decimalPicker) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.integerPicker = integerPicker;
        this.offset = offset;
        this.decimalPicker = decimalPicker;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // The callback reads the picked calibration value once the ad flow continues
        AdManager callback = new AdManager();
        callback.setHandler(fragment);
        callback.setAdUnitId(this.integerPicker);
        callback.setState(this.offset);
        callback.setContainer(this.decimalPicker);

        InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitial_id), false, callback);
    }
}
