// Stand-in for the generated view binding of layout fragment_onboarding.
package com.nortevo.checker.thermometer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindings;

import com.nortevo.checker.thermometer.app.R;

/**
 * Unlike a generated binding, there is no public static bind(View), so a binding can be made only
 * through inflate.
 */
public final class FragmentOnboardingBinding {
    private final View root;
    public final TextView textOnboardingBadge;
    public final TextView textOnboardingTitle;
    public final TextView textOnboardingDescription;
    public final ImageView imageOnboarding;

    private FragmentOnboardingBinding(View root) {
        this.root = root;
        textOnboardingBadge = ViewBindings.require(root, R.id.text_onboarding_badge);
        textOnboardingTitle = ViewBindings.require(root, R.id.text_onboarding_title);
        textOnboardingDescription = ViewBindings.require(root, R.id.text_onboarding_description);
        imageOnboarding = ViewBindings.require(root, R.id.image_onboarding);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentOnboardingBinding(root);
    }
}
