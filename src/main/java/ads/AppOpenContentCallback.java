/*
 * Closes the loop that AppOpenAdManager.showAdIfAvailable opens, running the same cleanup on
 * dismissal and on a failed show.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Full-screen callback of a shown app-open ad: frees the manager and goes on. */
public class AppOpenContentCallback extends FullScreenContentCallback {
    private final AppOpenAdManager manager;
    private final AdShowListener listener;
    private final Activity activity;

    public AppOpenContentCallback(AppOpenAdManager manager, AdShowListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    private void done() {
        // The used ad and the showing flag are cleared before loadAd, which is called last.
        // Otherwise loadAd would see an ad still held and return without loading.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        done();
    }
}
