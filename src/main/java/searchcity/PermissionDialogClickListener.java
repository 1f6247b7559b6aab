/*
 * Handles both buttons of the location-permission dialog. The dialog is dismissed first in either
 * case; then kind 0 re-requests fine location and any other kind opens this app's details page in
 * system settings.
 */
package searchcity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.nortevo.MyApplication;
import com.nortevo.activities.SearchCityActivity;

/**
 * Buttons of the city search's location-permission dialog: kind 0 asks for the permission again
 * (request 3), kind 1 opens the app's settings page. Both close the dialog.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final SearchCityActivity activity;
    public final Dialog dialog;
    public final int kind;

    public PermissionDialogClickListener(SearchCityActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 0) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        } else {
            // The package URI points the settings screen at this app rather than at the general
            // app list.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
            // Only the settings route sets this flag; the re-request path leaves it as it was.
            MyApplication.adShown = true;
        }
    }
}
