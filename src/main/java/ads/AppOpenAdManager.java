/*
 * Keeps at most one loaded app-open ad and the flags that guard it. loadAd fills appOpenAd in the
 * background, and showAdIfAvailable hands a loaded ad to TaskRunnable kind 9.
 * AppOpenContentCallback later clears appOpenAd and isShowingAd and starts the next load, so both
 * public fields are shared with it.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.crashlytics.internal.common.TaskRunnable;
import com.nortevo.MyApplication;
import com.nortevo.checker.thermometer.app.R;

import subscription.SubscriptionManager;

/** Loads and shows the app-open ad; one per process, held by MyApplication. */
public class AppOpenAdManager {
    public final MyApplication application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    private boolean isLoading;
    private Activity activity;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        loadAd(activity);
    }

    public void loadAd(Context context) {
        // Returns early while a load is in flight, while an ad is held, or when ads may not be
        // requested. For example, a second call before onAdLoaded does nothing.
        if (isLoading || appOpenAd != null || !SubscriptionManager.getInstance(context).canRequestAds()) return;
        isLoading = true;
        AppOpenAd.load(context, context.getString(R.string.app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Clearing the flag lets the next call retry, and appOpenAd stays null.
                        isLoading = false;
                    }
                });
    }

    /** Shows the loaded ad; without one the listener goes on at once and a load starts. */
    public void showAdIfAvailable(Activity activity, AdShowListener listener) {
        // A request made while an ad is on screen is dropped, and its listener is never called.
        if (isShowingAd) return;
        if (appOpenAd == null) {
            // The caller goes on at once and does not wait for the load started next.
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        isShowingAd = true;
        new TaskRunnable(activity, this, listener, 9).run();
    }

    public void showAd(Activity activity, AdShowListener listener) {
        showAdIfAvailable(activity, listener);
    }
}
