// Stands in for the consent SDK's ConsentInformation (implemented by consent_sdk.ConsentInformationImpl).
package com.google.android.ump;

import android.app.Activity;

/**
 * Unlike the SDK's interface, this one has no consent-status or reset methods.
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();
}
