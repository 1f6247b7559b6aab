/*
 * One class serves three listener roles that the caller picks by where it registers the instance.
 * The consent chain runs in order: a consent-info success loads the form with second as its
 * dismissal listener, and that dismissal then resumes the splash. first must be an Activity for
 * the success path and a SplashActivity for the dismissal path, and second must be an
 * InsetsAndConsentListener. The insets role reads neither field.
 */
package com.google.firebase.remoteconfig.internal;

import android.app.Activity;
import android.graphics.Insets;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.nortevo.activities.SplashActivity;

/**
 * App listeners by kind: 7 pads the content view by the system bars (MyApplication); 10 goes on
 * from the splash once consent is done; 13 shows the consent form when one is required.
 */
public class InsetsAndConsentListener implements View.OnApplyWindowInsetsListener, ConsentForm.OnConsentFormDismissedListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final Object first;
    private final Object second;

    public InsetsAndConsentListener(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        // Padding the view itself by all four bar insets keeps its content out from under the
        // status and navigation bars.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets go back unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // A null error means the form closed normally or was not required. Either way the splash
        // goes on, and an error is only logged.
        if (error != null) Log.w("SplashActivity", error.getErrorCode() + ": " + error.getMessage());
        // The cast throws ClassCastException unless first is a SplashActivity.
        SplashActivity activity = (SplashActivity) first;
        activity.startLifecycleJob();
        activity.startTimer();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // second is passed as the dismissal listener, so its onConsentFormDismissed resumes the
        // splash once the form closes or turns out not to be needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) first, (InsetsAndConsentListener) second);
    }
}
