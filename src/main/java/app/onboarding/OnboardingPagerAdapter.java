/*
 * Reads four parallel resource arrays at the same page index. It packs each page's strings and
 * image id into a Bundle for a new OnboardingPageFragment.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.nortevo.checker.thermometer.app.R;

/** The four onboarding pages, one OnboardingPageFragment each. */
public class OnboardingPagerAdapter extends FragmentStateAdapter {
    /**
     * All four arrays are read at one index, so they must keep the same length and order, and a
     * new page needs an entry in each.
     */
    private static final int[] BADGES = {R.string.onboarding_step_1, R.string.onboarding_step_2, R.string.onboarding_step_3, R.string.onboarding_step_4};
    private static final int[] TITLES = {R.string.title_onboarding_1, R.string.title_onboarding_2, R.string.title_onboarding_3, R.string.title_onboarding_4};
    private static final int[] DESCRIPTIONS = {R.string.desc_onboarding_1, R.string.desc_onboarding_2, R.string.desc_onboarding_3, R.string.desc_onboarding_4};
    private static final int[] IMAGES = {R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3, R.drawable.onboarding_4};

    private final FragmentActivity activity;

    public OnboardingPagerAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // Strings are resolved now in the activity's current locale and passed as text. A page
        // restored from saved state keeps the text it was created with.
        args.putString("badge", activity.getString(BADGES[position]));
        args.putString("title", activity.getString(TITLES[position]));
        args.putString("description", activity.getString(DESCRIPTIONS[position]));
        args.putInt("image_res", IMAGES[position]);
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The count follows TITLES only, so a shorter array would throw at its first missing
        // position.
        return TITLES.length;
    }
}
