/*
 * Lets ad code close the full-screen ad without knowing the activity's type.
 */
package app.onboarding;

/** The screen that hosts the full-screen native ad and closes it. */
public interface OnboardingHost {
    void hideFullscreenAd();
}
