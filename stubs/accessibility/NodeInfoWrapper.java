// Stand-in for androidx.core's AccessibilityNodeInfoCompat.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(NodeAction action) {
        info.addAction(action.action);
    }
}
