// Stand-in for androidx.core's AccessibilityActionCompat.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeAction {
    public static final NodeAction PRIMARY = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
