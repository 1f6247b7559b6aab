/*
 * Reacts to a tap in the language list dialog. It closes the dialog, stores the tapped language
 * code under "languages" in the preferences it was given, and starts MainActivity as the root of a
 * new task; tapping the language already in use only closes the dialog.
 */
package settings.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.nortevo.activities.MainActivity;
import com.nortevo.ui.setting.SettingFragment;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    private final SettingFragment fragment;
    /**
     * Code that was active when the dialog opened; it is compared with the tapped code so an
     * unchanged choice does not restart the activity.
     */
    private final String currentLanguage;
    private final SharedPreferences preferences;

    public LanguageItemClickListener(SettingFragment fragment, String currentLanguage, SharedPreferences preferences) {
        this.fragment = fragment;
        this.currentLanguage = currentLanguage;
        this.preferences = preferences;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View childView, int position, long id) {
        SettingFragment fragment = this.fragment;

        if (fragment.alertDialog.isShowing()) {
            fragment.alertDialog.dismiss();
        }

        // position indexes languageCodes in the same order as the names shown in the list.
        String languageCode = fragment.languageCodes[position];
        if (languageCode.equals(this.currentLanguage)) {
            return;
        }

        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("languages", languageCode);
        edit.apply();

        Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so the
        // back stack holds only the new MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.requireActivity().startActivity(intent);
        fragment.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
