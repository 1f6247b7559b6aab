/*
 * Handles buttons inside settings dialogs by action. 0 is the calibration Reset button: it closes
 * its dialog and starts an interstitial that ends in CalibrationResetCallback. 1 closes the dialog
 * and asks for notification permission. Any other value closes the dialog and opens this app's
 * system details screen.
 */
package settings.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.nortevo.MyApplication;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.setting.SettingFragment;

import app.ads.InterstitialAdManager;

public final class SettingDialogClickListener implements View.OnClickListener {

    private final int action;

    private final Dialog dialog;

    private final SettingFragment fragment;

    public SettingDialogClickListener(SettingFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {       // calibration reset
                Dialog dialog = this.dialog;
                // Only this branch checks isShowing; the other two dismiss without checking.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                SettingFragment fragment = this.fragment;

                InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitial_id), false ,new CalibrationResetCallback(fragment));
            }
            break;

            case  1: {
                this.dialog.dismiss();
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older
                // versions the tap only closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
            break;

            default: {
                this.dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + this.fragment.requireActivity().getPackageName()));

                this.fragment.startActivity(intent);
                MyApplication.adShown = true;
            }
            break;
        }
    }
}
