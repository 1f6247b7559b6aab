/*
 * Applies the unit chosen in the settings dialog. It updates the fragment's flag, saves the
 * choice, redraws and closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.setting.SettingFragment;

/** Kind 2: the unit dialog's Apply stores the checked unit as UNIT_TYPE and refreshes the label. */
public class UnitApplyListener implements View.OnClickListener {
    private final SettingFragment fragment;
    private final Dialog dialog;
    private final RadioGroup group;

    public UnitApplyListener(SettingFragment fragment, Dialog dialog, RadioGroup group, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // Any checked button other than rdbC, or none at all (id -1), counts as Fahrenheit.
        fragment.isCelsius = group.getCheckedRadioButtonId() == R.id.rdbC;
        // apply writes to disk asynchronously, and the redraw does not wait for it because the
        // fragment's flag is already set.
        fragment.requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).edit()
                .putString("UNIT_TYPE", fragment.isCelsius ? "C" : "F").apply();
        fragment.updateDisplayValues();
        // Dismissed last, so the label is already current when the dialog closes.
        dialog.dismiss();
    }
}
