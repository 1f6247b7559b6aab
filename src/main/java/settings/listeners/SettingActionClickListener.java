/*
 * Handles three settings entries chosen by action: 0 opens a bottom-anchored rating dialog, 1
 * opens PurchaseActivity with a slide transition, and any other value opens a single-choice
 * language list. The rating dialog wires a RatingChangeListener and a RatingSubmitListener to the
 * same one-slot float array, so the submit handler sees the last rating. The language dialog reads
 * the saved code from the MyPrefs file, preselects its row, and stores the AlertDialog in
 * fragment.alertDialog, where LanguageItemClickListener and the close button's
 * SettingOptionClickListener later dismiss it.
 */
package settings.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.purchase.PurchaseActivity;
import com.nortevo.ui.setting.SettingFragment;

import app.listeners.DialogDismissListener;
import app.listeners.RatingSubmitListener;

import java.util.Locale;
import java.util.Objects;

public final class SettingActionClickListener implements View.OnClickListener {
    /**
     * 0 for the rating dialog, 1 for purchase; every other value opens the language dialog.
     */
    private final int action;

    private final SettingFragment fragment;

    public SettingActionClickListener(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {               // RatingDialog
                Context context = fragment.requireActivity();
                Dialog dialog = new Dialog(context);
                // It must be requested before setContentView, or the dialog throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.lib_material_fragment_rating);
                Window window = dialog.getWindow();
                // Throws NullPointerException before any styling if the dialog has no window.
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.getAttributes().windowAnimations = R.style.DialogAnimation; // set style animation
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                ImageView cancelBtn = dialog.findViewById(R.id.cancelBtn);
                Button rateFloatBTn = dialog.findViewById(R.id.rateFloatBTn);
                RatingBar ratingBar = dialog.findViewById(R.id.bt_ratingBar);
                // Fixes the star count at five, matching the 1-to-5 checks in
                // RatingChangeListener.
                ratingBar.setNumStars(5);

                EditText feedbackET = dialog.findViewById(R.id.feedbackET);
                TextView ratingStatusTV = dialog.findViewById(R.id.ratingStatusTV);

                // A one-element array lets both listeners share one mutable rating, which a local
                // float could not do across two objects.
                final float[] value = new float[1];
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(fragment, value, ratingBar, feedbackET, rateFloatBTn, ratingStatusTV,0));

                cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 4));

                rateFloatBTn.setOnClickListener(new RatingSubmitListener(fragment, value, feedbackET, dialog, 1));
                dialog.show();
            }
            break;

            case 1: {   // Purchase
                Context context = this.fragment.requireActivity();
                this.fragment.startActivity(new Intent(context, PurchaseActivity.class));
                this.fragment.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
            break;

            default: {    // Language
                Context context = this.fragment.requireActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // Inflated with a null parent, so the layout params on the root of dialog_language
                // are not applied by the inflater.
                View dialogView = ((LayoutInflater) this.fragment.requireActivity().getSystemService("layout_inflater")).inflate(R.layout.dialog_language, null);
                Button closeButton = dialogView.findViewById(R.id.close_btn);
                closeButton.setOnClickListener(new SettingOptionClickListener(this.fragment, 0));

                ListView listView = dialogView.findViewById(R.id.country_list);

                // The language choice lives in MyPrefs, a different file from the one holding
                // calibration and unit; LanguageItemClickListener writes the new code back to this
                // same object.
                SharedPreferences settings = this.fragment.requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                // With no saved choice the device's current language code is used, so its row is
                // preselected on first open.
                String Languagetoload= settings.getString("languages", Locale.getDefault().getLanguage());

                // Row 0 stays checked when the saved code is not among the first 16 entries.
                int selected = 0;
                // Assumes languageCodes holds at least 16 entries.
                for(int i = 0; i < 16; i++ ) {
                   if (this.fragment.languageCodes[i].equals(Languagetoload)) {
                        selected = i;
                        break;
                    }
                }

                // Rows show languageNames, while the item listener maps positions through
                // languageCodes, so both arrays must keep the same order and length.
                listView.setAdapter(new ArrayAdapter<>(this.fragment.requireActivity(), android.R.layout.simple_list_item_single_choice, this.fragment.languageNames));

                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // setItemChecked draws the radio mark, and setSelection scrolls that row into
                // view.
                listView.setItemChecked(selected, true);
                listView.setSelection(selected);
                listView.setOnItemClickListener(new LanguageItemClickListener(fragment, Languagetoload, settings));

                builder.setView(dialogView);
                // A dialog from an earlier tap that is still open is closed before its reference is replaced.
                if (fragment.alertDialog != null && fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                // The field is shared with LanguageItemClickListener and with
                // SettingOptionClickListener case 0, which both dismiss whatever dialog it holds
                // at tap time.
                this.fragment.alertDialog = builder.create();
                this.fragment.alertDialog.setCancelable(true);
                Window window = this.fragment.alertDialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                fragment.alertDialog.show();
            }
            break;
        }
    }
}
