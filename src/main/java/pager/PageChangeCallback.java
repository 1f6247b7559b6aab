/*
 * Routes ViewPager2 page selections by kind. For the onboarding pager it may overlay the
 * full-screen native ad, and it always updates the step. The target is held as Object and cast to
 * the activity on each call, so a kind-1 callback must be built with an OnboardingActivity.
 */
package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.FullScreenNativeAdHelper;
import app.onboarding.NativeFullScreenAdFragment;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.onboarding.OnboardingActivity;

/**
 * Page-change listener; kind 1 is the onboarding pager's (target: OnboardingActivity).
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final Object target;
    private final int kind;

    public PageChangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // Every other kind ignores page changes.
        if (kind == 1) onboardingPageSelected(position);
    }

    private void onboardingPageSelected(int position) {
        OnboardingActivity activity = (OnboardingActivity) target;
        // With native type 0, a move past page one shows the loaded full-screen native over the
        // pages (once: binding it counts its impression, which clears the helper's ad). The step
        // then waits behind it until OnboardingActivity.hideFullscreenAd undoes each of these steps.
        if (position != 0 && OnboardingActivity.getNativeAdType() == 0
                && FullScreenNativeAdHelper.INSTANCE.getNativeAd() != null) {
            activity.binding.fullscreenNativeContainer.setVisibility(View.VISIBLE);
            activity.binding.textStepLabel.setVisibility(View.GONE);
            activity.binding.bottomNavigation.setVisibility(View.GONE);
            activity.binding.viewPager.setUserInputEnabled(false);
            // commitAllowingStateLoss lets the fragment be added even after the activity has saved
            // its state, where a plain commit would throw.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fullscreen_native_container, new NativeFullScreenAdFragment(), "onboarding_fullscreen_native")
                    .commitAllowingStateLoss();
        }
        // This runs whether or not the ad was shown, so the step always follows the pager
        // position.
        activity.updateStep(position);
    }
}
