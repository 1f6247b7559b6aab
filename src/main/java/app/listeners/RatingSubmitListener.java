/*
 * Handles the submit tap of a rating dialog opened from one of three screens, picked by mode: 0
 * for IndoorFragment, 1 for SettingFragment, and any other value for MainActivity, with target
 * cast to match. Each branch reads the rating from ratings[0] and marks the app as rated through
 * SubscriptionManager. High ratings then open the app's store page, while low ones start a send
 * intent carrying the rating and the typed feedback. The dialog is cancelled afterwards. Modes
 * other than 0 first refuse a rating below one star with a toast and leave the dialog open.
 */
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
import com.nortevo.ui.indoor.IndoorFragment;
import com.nortevo.ui.setting.SettingFragment;

import subscription.SubscriptionManager;

public final class RatingSubmitListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * Read at tap time, so it holds whatever value the rating listener last wrote into index 0.
     */
    public final float[] ratings;
    public final EditText feedbackInput;
    public final Dialog dialog;

    public RatingSubmitListener(Object target, float[] ratings, EditText feedbackInput, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.ratings = ratings;
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StringBuilder sb;
        switch (this.mode) {
            case 0:
                IndoorFragment indoorFragment = (IndoorFragment) this.target;
                // Mode 0 uses a strict greater-than-3 test and has no zero-star check: 3.5 goes to
                // the store page, while 0 falls through to the feedback mail.
                if (this.ratings[0] > 3.0f) {
                    // markRated runs before the store intent is launched, so the rating counts as
                    // given even when no activity can open the link.
                    SubscriptionManager.getInstance(indoorFragment.requireActivity()).markRated();
                    try {
                        sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        sb.append(indoorFragment.requireActivity().getPackageName());
                        indoorFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                        // Set only once startActivity returns without throwing; when no app
                        // handles the store link, the exception is printed, the flag is left
                        // unchanged and the dialog is still cancelled below.
                        MyApplication.adShown = true;
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    SubscriptionManager.getInstance(indoorFragment.requireActivity()).markRated();
                    String feedback = this.feedbackInput.getText().toString();
                    float rating = this.ratings[0];
                    Intent intent = new Intent("android.intent.action.SEND");
                    String email = indoorFragment.getString(R.string.email_tag);
                    String subject = indoorFragment.getString(R.string.app_name);
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    // Mode 0 builds the body from fixed English text: a 2-star rating with
                    // feedback "Too slow" gives "App Rating 2.0 Star", a new line, then "Too
                    // slow".
                    intent.putExtra("android.intent.extra.TEXT", "App Rating " + rating + " Star\n" + feedback);
                    intent.setType("text/html");
                    // The intent is limited to the mail app package set here and wrapped in a
                    // chooser titled "Send mail".
                    intent.setPackage("com.google.android.gm");
                    indoorFragment.startActivity(Intent.createChooser(intent, "Send mail"));
                    MyApplication.adShown = true;
                }
                // Both outcomes of mode 0 cancel the dialog, since this branch has no early
                // return.
                this.dialog.cancel();
                return;
            case 1:
                SettingFragment settingFragment = (SettingFragment) this.target;
                float f2 = this.ratings[0];
                // A rating of 0, meaning no star was picked, shows a toast and returns before
                // markRated, leaving the dialog open for another try.
                if (f2 < 1.0f) {
                    Toast.makeText(settingFragment.requireActivity(), settingFragment.getString(R.string.please_select_stars), Toast.LENGTH_SHORT).show();
                    return;
                } else if (f2 >= 4.0f) {
                    SubscriptionManager.getInstance(settingFragment.requireActivity()).markRated();
                    try {
                        sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        sb.append(settingFragment.requireActivity().getPackageName());
                        settingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                        MyApplication.adShown = true;
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    SubscriptionManager.getInstance(settingFragment.requireActivity()).markRated();
                    String feedback = this.feedbackInput.getText().toString();
                    float rating = this.ratings[0];
                    Intent intent = new Intent("android.intent.action.SEND");
                    String email = settingFragment.getString(R.string.email_tag);
                    String subject = settingFragment.getString(R.string.app_name);
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    // Unlike mode 0, the body uses the app_rating and star string resources, so a
                    // 3-star rating reads as those strings around "3.0", with the feedback on the
                    // next line.
                    intent.putExtra("android.intent.extra.TEXT", settingFragment.requireActivity().getString(R.string.app_rating) + " " + rating + " " + settingFragment.requireActivity().getString(R.string.star) + "\n" + feedback);
                    intent.setType("text/html");
                    intent.setPackage("com.google.android.gm");
                    settingFragment.startActivity(Intent.createChooser(intent, "Send mail"));
                    MyApplication.adShown = true;
                }
                this.dialog.cancel();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                float f4 = this.ratings[0];
                // Same checks as mode 1, but strings and activities come straight from
                // MainActivity rather than through requireActivity().
                if (f4 < 1.0f) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.please_select_stars), Toast.LENGTH_SHORT).show();
                    return;
                } else if (f4 >= 4.0f) {
                    SubscriptionManager.getInstance(mainActivity).markRated();
                    try {
                        sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                        sb.append(mainActivity.getPackageName());
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                        MyApplication.adShown = true;
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    SubscriptionManager.getInstance(mainActivity).markRated();
                    String feedback = this.feedbackInput.getText().toString();
                    float rating = this.ratings[0];
                    Intent intent = new Intent("android.intent.action.SEND");
                    String email = mainActivity.getString(R.string.email_tag);
                    String subject = mainActivity.getString(R.string.app_name);
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.app_rating) + " " + rating + " " + mainActivity.getString(R.string.star) + "\n" + feedback);
                    intent.setType("text/html");
                    intent.setPackage("com.google.android.gm");
                    mainActivity.startActivity(Intent.createChooser(intent, "Send mail"));
                    MyApplication.adShown = true;
                }
                // Reached only after a rating of at least one star was handled.
                this.dialog.cancel();
                return;
        }
    }
}
