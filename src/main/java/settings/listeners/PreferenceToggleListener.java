/*
 * Handles one button of a two-button toggle pair on the settings screen, with the branch chosen by
 * mode. Modes 0 and 1 set is24Hour, 2 and 3 set isMiles, and 4 and every other value set isHpa.
 * Modes 0, 2 and 4 write true, paint firstButton white and secondButton in the inactive color; 1,
 * 3 and the default write false and swap the colors. Each branch saves through the supplied editor
 * with apply() and puts isChange=true on the supplied intent, so whoever reads that intent can see
 * a setting was touched.
 */
package settings.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.setting.SettingFragment;

public final class PreferenceToggleListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 5, any larger value and negatives all fall to the isHpa=false
     * branch.
     */
    private final int mode;

    private final SettingFragment fragment;

    /**
     * Painted white by modes that write true and inactive by modes that write false; secondButton
     * always gets the opposite color.
     */
    private final AppCompatButton firstButton;
    private final AppCompatButton secondButton;

    /**
     * Each branch calls apply() on this editor, so the value is in memory at once and written to
     * disk in the background.
     */
    private final SharedPreferences.Editor editor;

    /**
     * This class only adds the isChange extra and never starts or returns the intent; the caller
     * decides what happens with it.
     */
    private final Intent intent;

    public PreferenceToggleListener(SettingFragment fragment, AppCompatButton firstButton, AppCompatButton secondButton,
                                    SharedPreferences.Editor editor, Intent intent, int mode) {

        this.mode = mode;
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editor = editor;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // Every case follows the same three steps: color the pair, write one boolean, flag the
        // intent.
        switch (mode) {
            case 0: {      // 24 hour ON
                SettingFragment fragment = this.fragment;
                // Colors are resolved on each click through requireContext, which throws if the
                // fragment is no longer attached.
                int activeColor = fragment.requireContext().getColor(R.color.white);

                AppCompatButton item1 = this.firstButton;
                item1.setBackgroundColor(activeColor);

                int inactiveColor = fragment.requireContext().getColor(R.color.inActiveColor);

                AppCompatButton item2 = this.secondButton;
                item2.setBackgroundColor(inactiveColor);

                SharedPreferences.Editor prefEditor = this.editor;
                prefEditor.putBoolean("is24Hour", true);
                prefEditor.apply();

                // The extra is set even when the tapped value equals the stored one, so isChange
                // means a button was pressed, not that the value differs.
                intent.putExtra("isChange",true);
            }
            break;

            // Mirror of case 0: colors swapped and is24Hour written false.
            case 1: {       // 24 hour OFF
                SettingFragment fragment = this.fragment;
                int inactiveColor = fragment.requireContext().getColor(R.color.inActiveColor);

                AppCompatButton item1 = this.firstButton;
                item1.setBackgroundColor(inactiveColor);

                int activeColor = fragment.requireContext().getColor(R.color.white);
                AppCompatButton item2 = this.secondButton;
                item2.setBackgroundColor(activeColor);

                SharedPreferences.Editor editor = this.editor;
                editor.putBoolean("is24Hour", false);
                editor.apply();

                intent.putExtra("isChange",true);
            }
            break;

            // Cases 2 and 3 toggle isMiles with the same color scheme as the 24-hour pair.
            case 2: {        // Mile ON
                SettingFragment fragment = this.fragment;
                int activeColor = fragment.requireContext().getColor(R.color.white);

                AppCompatButton item1 = this.firstButton;
                item1.setBackgroundColor(activeColor);

                int inactiveColor = fragment.requireContext().getColor(R.color.inActiveColor);

                AppCompatButton item2 = this.secondButton;
                item2.setBackgroundColor(inactiveColor);

                SharedPreferences.Editor editor = this.editor;
                editor.putBoolean("isMiles", true);
                editor.apply();

                intent.putExtra("isChange",true);
            }
            break;

            case 3: {       // Mile OFF
                SettingFragment fragment = this.fragment;
                int inactiveColor = fragment.requireContext().getColor(R.color.inActiveColor);

                AppCompatButton item1 = this.firstButton;
                item1.setBackgroundColor(inactiveColor);

                int activeColor = fragment.requireContext().getColor(R.color.white);
                 AppCompatButton item2 = this.secondButton;
                item2.setBackgroundColor(activeColor);

                SharedPreferences.Editor editor = this.editor;
                editor.putBoolean("isMiles", false);
                editor.apply();

                intent.putExtra("isChange",true);
            }
            break;

            // Case 4 and the default toggle isHpa the same way.
            case 4: {       // HPA ON
                SettingFragment fragment = this.fragment;
                int activeColor = fragment.requireContext().getColor(R.color.white);

                AppCompatButton item1 = this.firstButton;

                item1.setBackgroundColor(activeColor);

                int inactiveColor = fragment.requireContext().getColor(R.color.inActiveColor);
                AppCompatButton item2 = this.secondButton;
                item2.setBackgroundColor(inactiveColor);

                SharedPreferences.Editor editor = this.editor;
                editor.putBoolean("isHpa", true);
                editor.apply();

                intent.putExtra("isChange",true);
            }
            break;

            // Catches mode 5 and any unexpected value, so an unknown mode writes isHpa=false.
            default: { // HPA OFF
                SettingFragment fragment = this.fragment;
                int inactiveColor = fragment.requireContext().getColor(R.color.inActiveColor);

                AppCompatButton item1 = this.firstButton;
                item1.setBackgroundColor(inactiveColor);

                int activeColor = fragment.requireContext().getColor(R.color.white);
                AppCompatButton item2 = this.secondButton;
                item2.setBackgroundColor(activeColor);

                SharedPreferences.Editor editor = this.editor;
                editor.putBoolean("isHpa", false);
                editor.apply();

                intent.putExtra("isChange",true);
            }
        }
    }
}
