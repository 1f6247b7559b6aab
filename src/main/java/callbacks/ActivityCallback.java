/*
 * Connects billing results and a post-ad step to a screen. One instance serves either the splash
 * (moveToNext) or MainActivity (billing) and casts its activity to match, so each instance must be
 * given the screen its use expects.
 */
package callbacks;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.nortevo.activities.MainActivity;
import com.nortevo.activities.SplashActivity;

import app.ads.AfterAdListener;
import billing.BillingResponse;
import billing.BillingStateListener;
import subscription.SubscriptionManager;

/**
 * Kind 5: MainActivity's billing connection; once set up it reads the owned subscriptions and
 * stores the paid or free state. Kind 6: goes on from the splash after its interstitial.
 */
public class ActivityCallback implements AfterAdListener, BillingStateListener {
    private final Activity activity;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void moveToNext() {
        ((SplashActivity) activity).openLanguageOrMain();
    }

    @Override
    public void onBillingSetupFinished(BillingResponse response) {
        // Code 0 is the billing OK response; any other setup result leaves the stored state
        // untouched.
        if (response.responseCode != 0) return;
        ((MainActivity) activity).getAdLoader().queryPurchasesAsync("subs", (result, purchases) -> {
            if (result.responseCode != 0) return;
            // paid starts false, so an empty purchase list stores the user as free. One
            // non-pending purchase is enough: states [4, 1] give paid and [4] alone gives free. A
            // purchase lacking the field counts as paid through the default 1.
            boolean paid = false;
            // Purchase state 4 is a pending purchase, which pays nothing yet.
            for (Purchase purchase : purchases) paid |= purchase.c.optInt("purchaseState", 1) != 4;
            SubscriptionManager.getInstance(activity).setFreeUser(!paid);
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
