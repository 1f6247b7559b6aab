// Stand-in for the view binding of the ad container under the name LanguageActivityNew uses; it is the AdContainerBinding that AdManager reads.
package binding;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.AdContainerBinding;

public final class AdViewBinding extends AdContainerBinding {
    private AdViewBinding(FrameLayout root) {
        super(root);
    }

    public static AdViewBinding bind(View root) {
        return new AdViewBinding((FrameLayout) root);
    }
}
