/*
 * One lazily created instance per process wraps the "MyPrefs" file. The premium, paywall and ad
 * checks all derive from the single freeApp flag, which is read again on each call.
 */
package subscription;

import android.content.Context;
import android.content.SharedPreferences;

/** Purchase and rating state, kept in the "MyPrefs" file; freeApp false marks a paid user. */
public class SubscriptionManager {
    /**
     * The field is public so it can be cleared, which makes the next getInstance build a new
     * instance.
     */
    public static SubscriptionManager instance;

    private final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private SubscriptionManager(Context context) {
        // Using the application context keeps the singleton from holding on to the caller's
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    public static synchronized SubscriptionManager getInstance(Context context) {
        if (instance == null) instance = new SubscriptionManager(context);
        return instance;
    }

    public static SubscriptionManager get(Context context) {
        return getInstance(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    private boolean isFreeUser() {
        // With no stored value the user counts as free, so isPremium is false and ads may be
        // requested until setFreeUser(false) is saved.
        return preferences.getBoolean("freeApp", true);
    }

    public void setFreeUser(boolean free) {
        preferences.edit().putBoolean("freeApp", free).apply();
    }

    public boolean isPremium() {
        return !isFreeUser();
    }

    public boolean shouldShowPremium() {
        return isFreeUser();
    }

    public boolean canRequestAds() {
        return isFreeUser();
    }

    // Both readers hide the rate prompt once "isNotRated" is true.
    public void markRated() {
        preferences.edit().putBoolean("isNotRated", true).apply();
    }
}
