// Stand-in for AndroidX data binding's ViewDataBinding: maps a layout's views into slots and runs bindings at once.
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.nortevo.checker.thermometer.app.R;

public abstract class LayoutBinding {
    private final View root;

    protected LayoutBinding(View root) {
        this.root = root;
    }

    public abstract void bindValues();

    public abstract boolean hasPendingBindings();

    /** Lets the root view be mapped back to this binding. */
    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    // Bindings run at once, not on the next frame.
    public void requestRebind() {
        bindValues();
    }

    /** The root tagged "layout/..._N" goes to slot N, views tagged "binding_N" to slot N, views with ids to the slot viewsWithIds gives. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String s = (String) tag;
            int index = -1;
            if (isRoot && s.startsWith("layout/")) {
                // A root "layout/" tag with no numeric suffix throws NumberFormatException here,
                // while data binding leaves such a root unmapped.
                index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
            } else if (s.startsWith("binding_")) {
                index = Integer.parseInt(s.substring("binding_".length()));
            }
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        int id = view.getId();
        if (id != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(id, -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
