/*
 * Runs when a remote-config fetch completes, without reading the task's result, so the version
 * check runs after a failed fetch too. Each remote value is read through fragment.getRemoteData
 * with defaults passed along, and is compared with the versionCode the package manager reports for
 * the installed app.
 */
package com.google.firebase.remoteconfig.internal;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.nortevo.ui.indoor.IndoorFragment;

import java.util.HashMap;

import app.ui.AppUpdateDialog;
import base.ComponentContext;

/**
 * Kind 5: the indoor screen's update check. A latest version above this app's versionCode shows
 * the update dialog; a forced version above it hides its close button. Nothing shows once the screen is gone.
 */
public class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    private final IndoorFragment fragment;
    private final HashMap defaults;

    public RemoteConfigFetchListener(int kind, IndoorFragment fragment, HashMap defaults) {
        this.fragment = fragment;
        this.defaults = defaults;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The user may have left the indoor screen before the check completed.
        if (!fragment.isAdded()) return;
        Activity activity = fragment.requireActivity();
        long versionCode;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be looked up, the check ends silently with no dialog.
            return;
        }
        // Both values must parse as a long, or parseLong throws NumberFormatException out of
        // onComplete. Example: with versionCode 40, latest 42 and forced 41, the dialog shows and
        // its last argument is false. With forced 40 that argument is true.
        long latest = Long.parseLong(fragment.getRemoteData("temp_check_latest_version", defaults));
        long forced = Long.parseLong(fragment.getRemoteData("temp_check_force_update_version", defaults));
        if (latest > versionCode) {
            // The activity must be a ComponentContext for this cast.
            new AppUpdateDialog((ComponentContext) activity, fragment.getRemoteData("update_title", defaults),
                    fragment.getRemoteData("update_description", defaults), forced <= versionCode).show();
        }
    }
}
