// Stand-in for the generated view binding of layout activity_onboarding.
package app.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import binding.AdViewBinding;
import binding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.nortevo.checker.thermometer.app.R;

public final class ActivityOnboardingBinding {
    private final View root;
    public final FrameLayout fullscreenNativeContainer;
    public final ViewPager2 viewPager;
    public final TabLayout pageIndicator;
    public final TextView textSkip;
    public final TextView btnNextStep;
    public final TextView textStepLabel;
    public final View bottomNavigation;
    public final AdViewBinding adView;

    private ActivityOnboardingBinding(View root) {
        this.root = root;
        fullscreenNativeContainer = ViewBindings.require(root, R.id.fullscreen_native_container);
        viewPager = ViewBindings.require(root, R.id.view_pager);
        pageIndicator = ViewBindings.require(root, R.id.page_indicator);
        textSkip = ViewBindings.require(root, R.id.text_skip);
        btnNextStep = ViewBindings.require(root, R.id.btn_next_step);
        textStepLabel = ViewBindings.require(root, R.id.text_step_label);
        bottomNavigation = ViewBindings.require(root, R.id.bottom_navigation);
        adView = AdViewBinding.bind(ViewBindings.require(root, R.id.ad_view));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only this one-argument inflate exists here; generated view bindings also offer
     * inflate(inflater, parent, attachToParent) and bind(view).
     */
    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return new ActivityOnboardingBinding(inflater.inflate(R.layout.activity_onboarding, null, false));
    }
}
