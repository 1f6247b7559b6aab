/*
 * Shows a full-screen native ad with a skip button that appears after a delay, and asks the host
 * to hide it on skip or when no ad is held. The binding is public and set only between
 * onCreateView and onDestroyView, so NativeAdLoadListener can fill the views once the ad arrives.
 * The listener is set only between onAttach and onDetach.
 */
package app.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.FullScreenNativeAdHelper
import com.nortevo.checker.thermometer.app.R
import com.nortevo.checker.thermometer.app.databinding.NativeFullscreenAdBinding

class NativeFullScreenAdFragment : Fragment() {
    /**
     * This runnable is posted only once, so if the fragment is not resumed 2500 ms later the skip
     * button stays hidden.
     */
    private val showSkipButtonRunnable = Runnable {
        if (isResumed) {
            binding?.skipButton?.visibility = View.VISIBLE
        }
    }

    var listener: OnboardingHost? = null

    var binding: NativeFullscreenAdBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = NativeFullscreenAdBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        // The pending runnable is removed before the binding is cleared, so it cannot run against
        // a destroyed view.
        binding!!.root.removeCallbacks(showSkipButtonRunnable)

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (FullScreenNativeAdHelper.nativeAd != null) {
            binding!!.skipButton.visibility = View.GONE
            binding!!.skipButton.setOnClickListener { listener?.hideFullscreenAd() }
            binding!!.root.postDelayed(showSkipButtonRunnable, 2500L)

            activity?.let { activity ->
                val adUnitId = getString(R.string.nativeFullScreen)

                FullScreenNativeAdHelper.loadFullscreenNative(
                    context = activity,
                    adUnitId = adUnitId,
                    callback = NativeAdLoadListener(this)
                )
            }
        } else {
            listener?.hideFullscreenAd()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement OnboardingHost, and then every
        // hideFullscreenAd call does nothing.
        listener = context as? OnboardingHost
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }
}
