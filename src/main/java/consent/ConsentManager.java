/*
 * One class plays two roles. It is a process-wide wrapper around ConsentInformation, which
 * getInstance creates lazily, and through the kind constructor it is an after-ad listener tied to
 * a splash. The constructors set different fields. An instance built with kind has no
 * consentInformation for gatherConsent or canRequestAds, and the singleton has no activity for
 * moveToNext.
 */
package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.nortevo.activities.SplashActivity;

import app.ads.AfterAdListener;

/** Wraps the consent SDK: asks for consent and tells whether ads may be requested. */
public class ConsentManager implements AfterAdListener {
    public static ConsentManager instance;

    public ConsentInformation consentInformation;
    private SplashActivity activity;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Kind 3: goes on from the splash after its interstitial. */
    public ConsentManager(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    public static ConsentManager getInstance(Context context) {
        // Only the first context is used. Later calls return the existing instance unchanged.
        if (instance == null) instance = new ConsentManager(context);
        return instance;
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // On success the form loads and shows only if required. A form result and an update
        // failure both reach the same listener, which gets null or a FormError.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    public boolean canRequestAds() {
        // Reads the state held by ConsentInformation, so it can be true before gatherConsent
        // finishes when consent was stored earlier.
        return consentInformation.canRequestAds();
    }

    @Override
    public void moveToNext() {
        activity.openLanguageOrMain();
    }
}
