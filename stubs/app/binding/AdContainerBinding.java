// Stand-in for the view binding of the ad container layout (ad_view): its root and the frame an ad goes into.
package app.binding;

import android.widget.FrameLayout;

import binding.ViewBindings;

import com.nortevo.checker.thermometer.app.R;

public class AdContainerBinding {
    private final FrameLayout root;
    public final FrameLayout adFrame;

    protected AdContainerBinding(FrameLayout root) {
        this.root = root;
        adFrame = ViewBindings.require(root, R.id.ad_frame);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
