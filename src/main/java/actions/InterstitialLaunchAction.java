/*
 * Continues onboarding to the purchase screen after an interstitial by calling back into the
 * onboarding activity it holds.
 */
package actions;

import com.nortevo.onboarding.OnboardingActivity;

import app.ads.AfterAdListener;

/** Kind 16: opens the purchase screen from onboarding once its interstitial is done. */
public class InterstitialLaunchAction implements AfterAdListener {
    private final Object target;

    public InterstitialLaunchAction(Object target, int kind) {
        this.target = target;
    }

    public InterstitialLaunchAction(int kind) {
        this(null, kind);
    }

    /**
     * Requires the two-argument constructor with an OnboardingActivity target, because the
     * kind-only form leaves the target null.
     */
    @Override
    public void moveToNext() {
        ((OnboardingActivity) target).openPurchaseScreen();
    }
}
