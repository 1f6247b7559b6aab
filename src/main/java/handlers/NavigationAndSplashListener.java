/*
 * Each callback casts target to the type its role needs. An instance is therefore valid only for
 * the callback that matches its target: MainActivity or a NavigationController for item selection,
 * SplashActivity for ad completion, InsetsAndConsentListener for consent failure. Only item
 * selection reads kind.
 */
package handlers;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.remoteconfig.internal.InsetsAndConsentListener;
import com.nortevo.activities.MainActivity;
import com.nortevo.activities.SplashActivity;

import ads.AdShowListener;
import nav.NavigationController;
import navui.NavigationUI;

/**
 * App listeners by kind: 20 MainActivity's bottom navigation, 25 the same for a bare navigation
 * controller, 22 goes on from the splash after its app-open ad, 23 goes on when the consent update
 * fails.
 */
public class NavigationAndSplashListener implements NavigationBarView.OnItemSelectedListener, AdShowListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final Object target;
    private final int kind;

    public NavigationAndSplashListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Kind 20 reads the activity's navController at click time, so it always gets the current
        // controller. Any other kind uses target itself.
        NavigationController controller = kind == 20 ? ((MainActivity) target).navController : (NavigationController) target;
        // The result tells the navigation bar whether to show the item as selected.
        return NavigationUI.onNavDestinationSelected(item, controller);
    }

    @Override
    public void onShowAdComplete() {
        ((SplashActivity) target).openLanguageOrMain();
    }

    /**
     * Sends an update failure down the same path as a dismissed form, so the splash goes on with
     * the error logged.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((InsetsAndConsentListener) target).onConsentFormDismissed(error);
    }
}
