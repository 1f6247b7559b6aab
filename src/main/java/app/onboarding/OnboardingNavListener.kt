/*
 * Handles clicks on onboarding buttons: action 0 opens the purchase screen, and any other action
 * moves the pager forward one page, or calls showInterstitialOrPurchase on the last page.
 */
package app.onboarding

import android.view.View
import com.nortevo.onboarding.OnboardingActivity

class OnboardingNavListener(private val activity: OnboardingActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.openPurchaseScreen()

            else -> {
                val adapter = activity.binding.viewPager.adapter
                // With no adapter lastPosition is 0, so a tap goes straight to
                // showInterstitialOrPurchase.
                val lastPosition = (adapter?.itemCount ?: 1) - 1

                if (activity.binding.viewPager.currentItem >= lastPosition) {
                    // Already on the last page
                    activity.showInterstitialOrPurchase()
                } else {
                    // Go to next page
                    activity.binding.viewPager.apply {
                        setCurrentItem(currentItem + 1)
                    }
                }
            }
        }
    }
}
