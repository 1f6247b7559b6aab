/*
 * Dispatches the settings screen's plain options by action: closing the language dialog, sharing a
 * store link, opening the publisher page, the policy page, an info dialog, the temperature unit
 * dialog, the notification channel settings, and by default the calibration picker. The share,
 * publisher page, policy and channel-settings launches set MyApplication.adShown to true. The
 * dialog cases build a title-less Dialog, attach DialogDismissListener, UnitApplyListener,
 * CalibrationApplyListener or SettingDialogClickListener to its buttons, and then show it. The
 * calibration dialog turns the fragment's adjusted temperature into an integer picker index and a
 * tenths digit, and CalibrationApplyListener receives the same offset.
 */
package settings.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.nortevo.MyApplication;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.setting.SettingFragment;

import java.util.Locale;
import java.util.Objects;

import app.dialogs.UnitApplyListener;
import app.listeners.DialogDismissListener;

public final class SettingOptionClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; 7 and any other unlisted value open the calibration dialog.
     */
    private final int action;

    private final SettingFragment fragment;

    public SettingOptionClickListener(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {   // close language dialog
                // alertDialog is null until SettingActionClickListener builds the language dialog,
                // which also attaches this action to its close button.
                this.fragment.alertDialog.dismiss();
            }
            break;

            case 1: {   // share
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                String subject = fragment.getString(R.string.app_name);
                // The share text is the store listing link built from this app's package name.
                String body = "https://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName();

                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);

                // The chooser asks for a target app each time instead of using a saved default.
                this.fragment.startActivity(Intent.createChooser(intent, "Share via"));
                MyApplication.adShown = true;
            }
            break;

            case 2: {   // more apps
                // The store app's URI scheme is tried first; if no app handles it,
                // ActivityNotFoundException switches to the web page.
                try {
                    this.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample+Studio")));
                } catch (ActivityNotFoundException e) {
                    this.fragment.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
                MyApplication.adShown = true;
            }
            break;

            case 3: {   // policy
                try {
                    Intent Policy_Intent = new Intent(Intent.ACTION_VIEW);
                    Policy_Intent.setData(Uri.parse("https://sites.google.com/view/samplestudio/home"));
                    this.fragment.startActivity(Policy_Intent);
                    // The flag is only set when the launch succeeds, since a failure jumps to the
                    // catch.
                    MyApplication.adShown = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 4: {   // info dialog
                Context myContext = this.fragment.requireActivity();
                Dialog dialog = new Dialog(myContext);
                // This must come before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_info_simple);
                dialog.setCancelable(true);
                ImageView cancel = dialog.findViewById(R.id.closeImageView);
                AppCompatButton button = dialog.findViewById(R.id.okBtn);

                // Both the close icon and the OK button get a DialogDismissListener on this
                // dialog.
                cancel.setOnClickListener(new DialogDismissListener(dialog, 6));

                button.setOnClickListener(new DialogDismissListener(dialog, 7));

                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.show();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
            break;

            case 5: {   // unit option
                try {
                    Context myContext = this.fragment.requireActivity();
                    Dialog dialog = new Dialog(myContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.settings);
                    RadioGroup rdBtnGroup = dialog.findViewById(R.id.rdGroup);
                    AppCompatButton cancel = dialog.findViewById(R.id.btn_cancel);
                    AppCompatButton tvApply = dialog.findViewById(R.id.btn_apply);

                    // The unit is read from the same preferences file that
                    // CalibrationResetCallback edits.
                    SharedPreferences settings = this.fragment.requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
                    // A missing key yields C, so a fresh install opens with Celsius checked.
                    String valueAt = settings.getString("UNIT_TYPE", "C");
                    if (valueAt  == null) {
                        String str = "F";
                        if (this.fragment.isCelsius) {
                            str ="C";
                        }
                        valueAt = str;
                    }

                    // Any stored value other than C checks the Fahrenheit button.
                    if (valueAt.equals("C")) {
                        rdBtnGroup.check(R.id.rdbC);
                    } else {
                        rdBtnGroup.check(R.id.rdbF);
                    }
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 3));
                    tvApply.setOnClickListener(new UnitApplyListener(fragment, dialog, rdBtnGroup, 2));
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                } catch (Exception ignored) {
                }
            }
            break;

            case 6: {   // notification

                // Notification channels exist from API 26, so older versions only get a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Opens the settings page of the channel with this id rather than the app-wide
                    // notification page.
                    Intent intent2 = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    String str = "weather_channel";
                    intent2.putExtra(Settings.EXTRA_CHANNEL_ID, str);
                    intent2.putExtra(Settings.EXTRA_APP_PACKAGE, this.fragment.getActivity().getPackageName());
                    try {
                        this.fragment.startActivity(intent2);
                        MyApplication.adShown = true;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this.fragment.getActivity(), "Settings not found - please search for the notification settings in the Android settings manually", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this.fragment.getActivity(), "Mobile version not supported", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            default: {   // Calibration button
                SettingFragment myFragment = this.fragment;
                try {
                    Context myContext = myFragment.requireActivity();
                    Dialog dialog = new Dialog(myContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.degree_picker);
                    TextView calibrationCurrentReading = dialog.findViewById(R.id.calibration_current_value);
                    AppCompatButton cancel = dialog.findViewById(R.id.btn_cancel);
                    AppCompatButton ResetBtn = dialog.findViewById(R.id.btn_reset);
                    AppCompatButton ApplyButton = dialog.findViewById(R.id.btn_apply);

                    // Format the value temperature with a locale that uses a dot as the decimal separator

                    float temperatureReading = myFragment.adjustedTemperature;

                    // adjustedTemperature is treated as Celsius; Fahrenheit is C*9/5+32, e.g. 20.0
                    // gives 68.0.
                    if (!myFragment.isCelsius) {
                          temperatureReading = myFragment.adjustedTemperature * 9.0F / 5.0F + 32.0F;
                     }

                    // For example 20.46 formats as "20.5", which gives whole 20 and tenths 5
                    // below.
                    String value = String.format(Locale.ENGLISH, "%.1f", temperatureReading).replace(",",".");

                    String result = "C";

                    if (!myFragment.isCelsius) {
                        result = "F";
                      }

                    calibrationCurrentReading.setText("Current reading: "+ value +"°" + result);

                    // Splitting on the dot gives the whole and tenths parts; for "-3.7" whole is
                    // -3 and tenths 7.
                    String[] parts = value.split("\\.");
                    int whole = Integer.parseInt(parts[0]);
                    int tenths = Integer.parseInt(parts[1]);

                    NumberPicker integerPicker = dialog.findViewById(R.id.picker1);
                    // The range in whole degrees is -50..50 in Celsius and -122..122 in
                    // Fahrenheit.
                    int maxStep = 50;
                    if (!myFragment.isCelsius) {
                        maxStep = 122;
                    }
                    int offset = -maxStep;
                    // Count of indexes: 2*50+1 = 101 in Celsius (0..100), 245 in Fahrenheit.
                    int valueCount = maxStep * 2 + 1;
                    integerPicker.setMinValue(0);
                    integerPicker.setMaxValue(valueCount - 1);
                    // Readings outside the range are clamped to its ends before becoming an index,
                    // e.g. 130 °F becomes 122.
                    if (whole < offset) {
                        whole = offset;
                    } else if (whole > maxStep) {
                        whole = maxStep;
                    }
                    // The index is whole minus offset: 20 with offset -50 gives index 70;
                    // CalibrationApplyListener gets the same offset to reverse this.
                    integerPicker.setValue(whole - offset);

                    String[] displayedValues = new String[valueCount];
                    // Index i-offset is labelled with i, so index 0 shows -50 and index 100 shows
                    // 50 in Celsius.
                    for(int i = offset; i < valueCount+offset; i++ ) {
                        displayedValues[i - offset] = String.format("%d", i); // Format the integer as a string
                    }
                    // Apply the formatted values
                    integerPicker.setDisplayedValues(displayedValues); // displayedValues is the converted string array

                    // Blocks keyboard editing of the picker's text, so the value changes only by
                    // scrolling.
                    integerPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                    NumberPicker decimalPicker = dialog.findViewById(R.id.picker2);
                    decimalPicker.setMinValue(0);
                    decimalPicker.setMaxValue(9);
                    // Tenths run 0..9, and tenths is always a single digit given the format above.
                    decimalPicker.setValue(tenths);
                    decimalPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                    // Apply gives both pickers and the offset to CalibrationApplyListener, which
                    // closes the dialog before the ad.
                    ApplyButton.setOnClickListener(new CalibrationApplyListener(fragment, dialog, integerPicker, offset, decimalPicker));

                    // Reset reuses SettingDialogClickListener action 0, which removes the stored
                    // calibration after an interstitial.
                    ResetBtn.setOnClickListener(new SettingDialogClickListener(myFragment, dialog, 0));

                    cancel.setOnClickListener(new DialogDismissListener(dialog, 2));
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.show();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
