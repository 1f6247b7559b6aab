/*
 * Keeps the weather-notification switch, its stored flag and the scheduled notification in step,
 * and blocks turning the switch on until notification permission is granted.
 */
package settings;

import android.Manifest;
import android.content.Context;
import android.widget.CompoundButton;

import com.nortevo.ui.setting.SettingFragment;

/**
 * The weather notification switch: on with the permission schedules the notification, on without
 * it turns back off and asks for the permission, off cancels it.
 */
public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingFragment fragment;

    public NotificationSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Context context = fragment.getActivity();
        if (checked && !fragment.getNotificationPermissionGranted()) {
            // Detaching the listener while unchecking stops this programmatic change from
            // re-entering onCheckedChanged, which would store false and cancel the notification.
            button.setOnCheckedChangeListener(null);
            button.setChecked(false);
            button.setOnCheckedChangeListener(this);
            // Passes true when the system says no rationale should be shown for the permission.
            fragment.showPermissionDialog(!fragment.requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS));
            return;
        }
        // This line is reached only when the switch keeps the state the user set, so the stored
        // flag never records on without permission.
        fragment.preferences.edit().putBoolean("isNotification", checked).apply();
        if (checked) {
            fragment.scheduleWeatherNotification(context);
        } else {
            SettingFragment.cancelWeatherNotification(context);
        }
    }
}
