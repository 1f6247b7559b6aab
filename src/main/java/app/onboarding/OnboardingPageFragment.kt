/*
 * Shows one onboarding page whose badge, title, description and image are read from the fragment
 * arguments in onCreate and applied to the views in onViewCreated.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.nortevo.checker.thermometer.app.databinding.FragmentOnboardingBinding

class OnboardingPageFragment : Fragment() {
    private var badge: String? = null
    private var title: String? = null
    private var description: String? = null
    /**
     * A value of 0 means no image, and the image view then keeps whatever its layout sets.
     */
    private var imageRes: Int = 0

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentOnboardingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, so the texts are set to null and no
        // image is set.
        arguments?.let {
            badge = it.getString("badge")
            title = it.getString("title")
            description = it.getString("description")
            // getInt returns 0 for a missing key, which onViewCreated treats as no image.
            imageRes = it.getInt("image_res")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.textOnboardingBadge.text = badge
        binding!!.textOnboardingTitle.text = title
        binding!!.textOnboardingDescription.text = description

        if (imageRes != 0) {
            binding!!.imageOnboarding.setImageResource(imageRes)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
