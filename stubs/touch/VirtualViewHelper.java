// Stand-in for androidx.customview's ExploreByTouchHelper: the two hooks subclasses fill.
package touch;

import android.view.View;

import java.util.ArrayList;

import accessibility.NodeInfoWrapper;

public abstract class VirtualViewHelper {
    /**
     * Ignores the host view, which ExploreByTouchHelper keeps to send accessibility events from.
     */
    public VirtualViewHelper(View host) {
    }

    public abstract void collectVirtualViewIds(ArrayList ids);

    public abstract void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper node);
}
