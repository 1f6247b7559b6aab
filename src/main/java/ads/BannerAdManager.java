/*
 * A process-wide singleton with no state of its own. Each loadBanner call builds a new banner
 * view, attaches it to the given container and reports the outcome only through visibility
 * changes.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nortevo.checker.thermometer.app.R;

import subscription.SubscriptionManager;

/** Loads a banner into a screen's container and hides its shimmer once loaded; for a paid user or a failed load
 * both the container and the shimmer are hidden. */
public final class BannerAdManager {
    private static BannerAdManager instance;

    private BannerAdManager() {
    }

    /**
     * Synchronized, so first calls racing from several threads still create a single instance.
     */
    public static synchronized BannerAdManager getInstance(Context context) {
        if (instance == null) instance = new BannerAdManager();
        return instance;
    }

    public void loadBanner(Activity activity, ViewGroup container, View shimmer) {
        // Checked before any AdView exists, so no request is made and nothing is added to the
        // container.
        if (!SubscriptionManager.getInstance(activity).canRequestAds()) {
            container.setVisibility(View.GONE);
            shimmer.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_id));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // On success the container stays visible and only the shimmer goes.
                shimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
                shimmer.setVisibility(View.GONE);
            }
        });
        // Added before the load starts, and every call adds another banner to the same container.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
