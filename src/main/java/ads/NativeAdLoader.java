/*
 * Configures an AdManager slot with the layout type, host activity, tag and container, then asks
 * NativeAdHelper to fill it from the given ad unit.
 */
package ads;

import android.app.Activity;
import android.view.View;

import app.ads.NativeAdHelper;
import app.ads.AdManager;
import app.binding.AdContainerBinding;
import subscription.SubscriptionManager;

/** Loads a native ad of layout type 1 to 3 into a screen's ad container; paid users get none. */
public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(Activity activity, String tag, String adUnitId, AdContainerBinding container, int type) {
        if (!SubscriptionManager.getInstance(activity).canRequestAds()) {
            // Hides the whole container root, so no placeholder or empty space is left.
            container.getRoot().setVisibility(View.GONE);
            return;
        }
        AdManager slot = new AdManager();
        slot.setState(type);
        slot.setHandler(activity);
        slot.setAdUnitId(tag);
        slot.setContainer(container);
        NativeAdHelper.INSTANCE.loadNative(activity, adUnitId, slot);
    }
}
