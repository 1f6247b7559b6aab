package app.onboarding

import android.view.View
import app.ads.AdEventListener
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadListener(private val fragment: NativeFullScreenAdFragment) : AdEventListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Binding is read once because it turns null after onDestroyView; the check below then
        // covers this local copy.
        val binding = fragment.binding
        if (!fragment.isAdded || binding == null) {
            // The fragment is detached or its view is gone, so the ad is released.
            nativeAd.destroy()
            return
        }

        with(binding) {
            loadingView.visibility = View.GONE

            adHeadline.text = nativeAd.headline
            adMedia.mediaContent = nativeAd.mediaContent
            if (nativeAd.body.isNullOrBlank()) {
                // Hide the body view without removing its space when there is no body text
                adBody.visibility = View.INVISIBLE
            } else {
                adBody.visibility = View.VISIBLE
                adBody.text = nativeAd.body
            }

            if (nativeAd.callToAction.isNullOrBlank()) {
                // Hide the button without removing its space when there is no call to action text
                adCallToAction.visibility = View.INVISIBLE
            } else {
                adCallToAction.visibility = View.VISIBLE
                adCallToAction.text = nativeAd.callToAction
            }

            // A missing icon collapses its view with GONE, unlike body and button, which keep
            // their space.
            if (nativeAd.icon == null) {
                adAppIcon.visibility = View.GONE
            } else {
                adAppIcon.visibility = View.VISIBLE
                adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            }

            // register the views to the native ad view
            nativeAdView.apply {
                mediaView = adMedia
                headlineView = adHeadline
                bodyView = adBody
                callToActionView = adCallToAction
                iconView = adAppIcon

                // The asset views are assigned before setNativeAd so the ad view knows them when
                // the ad is bound.
                setNativeAd(nativeAd)
            }
        }
    }

    /**
     * A failed load closes the ad screen the same way a dismissal does, instead of leaving the
     * loading view up.
     */
    override fun onAdFailedToLoad(message: String?) {
        fragment.listener?.hideFullscreenAd()
    }

    override fun onAdShown() {
        // not used
    }

    override fun onAdDismissed() {
        fragment.listener?.hideFullscreenAd()
    }
}
