package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nortevo.MyApplication;
import com.nortevo.activities.MainActivity;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.WeatherInfoModel;
import com.nortevo.ui.indoor.IndoorFragment;
import com.nortevo.ui.setting.SettingFragment;

import subscription.SubscriptionManager;

/**
 * Handles the rating dialog's submit button for three hosts picked by mode: 0 is IndoorFragment, 1
 * is SettingFragment, and anything else is MainActivity. target must be of that type or the cast
 * throws.
 */
public final class RatingSubmitListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final float[] ratings;
    public final EditText feedbackInput;
    public final Dialog dialog;

    public RatingSubmitListener(Object obj, float[] fArr, EditText feedbackInput, Dialog dialog, int i) {
        this.mode = i;
        this.target = obj;
        this.ratings = fArr;
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StringBuilder sb;
        switch (this.mode) {
            case 0:
                IndoorFragment indoorFragment = (IndoorFragment) this.target;
                // High ratings open the store page and lower ones send feedback by mail. Mode 0
                // has no zero-star guard, so 0 stars here goes to the feedback mail.
                if (this.ratings[0] > 3.0f) {
                    // Recorded before the store opens, so a device without a store app still
                    // counts as rated.
                    SubscriptionManager.getInstance(indoorFragment.requireActivity()).markRated();
                    try {
                        StringBuilder sb2 = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        sb2.append(indoorFragment.requireActivity().getPackageName());
                        sb = sb2;
                        indoorFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                        MyApplication.adShown = true;
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    SubscriptionManager.getInstance(indoorFragment.requireActivity()).markRated();
                    String obj = this.feedbackInput.getText().toString();
                    float f = this.ratings[0];
                    Intent intent = new Intent("android.intent.action.SEND");
                    String r = indoorFragment.getString(R.string.email_tag);
                    String r2 = indoorFragment.getString(R.string.app_name);
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{r});
                    intent.putExtra("android.intent.extra.SUBJECT", r2);
                    // Float concatenation yields text such as "App Rating 2.0 Star", followed by
                    // the typed comment on a new line.
                    intent.putExtra("android.intent.extra.TEXT", "App Rating " + f + " Star\n" + obj);
                    intent.setType("text/html");
                    // Restricts the send to the Gmail package; the chooser lists only that
                    // package's matching activities.
                    intent.setPackage("com.google.android.gm");
                    indoorFragment.startActivity(Intent.createChooser(intent, "Send mail"));
                    MyApplication.adShown = true;
                }
                // Closes via cancel on both branches, so the dialog's cancel listener also fires.
                this.dialog.cancel();
                return;
            case 1:
                SettingFragment settingFragment = (SettingFragment) this.target;
                float f2 = this.ratings[0];
                // Below one star the dialog stays open with a hint, so the user can still pick
                // stars.
                if (f2 < 1.0f) {
                    Toast.makeText(settingFragment.requireActivity(), settingFragment.getString(R.string.please_select_stars), 0).show();
                    return;
                } else if (f2 >= 4.0f) {
                    SubscriptionManager.getInstance(settingFragment.requireActivity()).markRated();
                    try {
                        StringBuilder sb3 = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        sb3.append(settingFragment.requireActivity().getPackageName());
                        sb = sb3;
                        settingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                        MyApplication.adShown = true;
                    } catch (android.content.ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    SubscriptionManager.getInstance(settingFragment.requireActivity()).markRated();
                    String obj2 = this.feedbackInput.getText().toString();
                    float f3 = this.ratings[0];
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    String r3 = settingFragment.getString(R.string.email_tag);
                    String r4 = settingFragment.getString(R.string.app_name);
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{r3});
                    intent2.putExtra("android.intent.extra.SUBJECT", r4);
                    // Builds the label words from localized strings, unlike the fixed English text
                    // in mode 0.
                    intent2.putExtra("android.intent.extra.TEXT", settingFragment.requireActivity().getString(R.string.app_rating) + " " + f3 + " " + settingFragment.requireActivity().getString(R.string.star) + "\n" + obj2);
                    intent2.setType("text/html");
                    intent2.setPackage("com.google.android.gm");
                    settingFragment.startActivity(Intent.createChooser(intent2, "Send mail"));
                    MyApplication.adShown = true;
                }
                this.dialog.cancel();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                WeatherInfoModel weatherInfo = MainActivity.weatherInfo;
                float f4 = this.ratings[0];
                if (f4 < 1.0f) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.please_select_stars), 0).show();
                    return;
                } else if (f4 >= 4.0f) {
                    SubscriptionManager.getInstance(mainActivity).markRated();
                    try {
                        StringBuilder sb4 = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        sb4.append(mainActivity.getPackageName());
                        sb = sb4;
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                        MyApplication.adShown = true;
                    } catch (android.content.ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    }
                } else {
                    SubscriptionManager.getInstance(mainActivity).markRated();
                    String obj3 = this.feedbackInput.getText().toString();
                    float f5 = this.ratings[0];
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    String string = mainActivity.getString(R.string.email_tag);
                    String string2 = mainActivity.getString(R.string.app_name);
                    intent3.putExtra("android.intent.extra.EMAIL", new String[]{string});
                    intent3.putExtra("android.intent.extra.SUBJECT", string2);
                    intent3.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.app_rating) + " " + f5 + " " + mainActivity.getString(R.string.star) + "\n" + obj3);
                    intent3.setType("text/html");
                    intent3.setPackage("com.google.android.gm");
                    mainActivity.startActivity(Intent.createChooser(intent3, "Send mail"));
                    MyApplication.adShown = true;
                }
                this.dialog.cancel();
                return;
        }
    }
}
