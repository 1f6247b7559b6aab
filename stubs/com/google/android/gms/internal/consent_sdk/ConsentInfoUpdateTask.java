// Stands in for the consent SDK's information-update task: the update succeeds (consent not required).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public class ConsentInfoUpdateTask implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    /** params is the app's request parameters (any object); failure and kind are unused, nothing fails. */
    public ConsentInfoUpdateTask(ConsentInformationImpl.Requests handler, Activity activity, Object params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        // No consent status is fetched here, and success is reported straight away.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
