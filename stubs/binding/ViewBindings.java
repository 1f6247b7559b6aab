// Stand-in for AndroidX ViewBinding's ViewBindings: the view lookups that generated bindings use.
package binding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    /** The view with this id under root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        // Also matches root itself, unlike ViewBindings, which searches only root's children.
        return (T) root.findViewById(id);
    }
}
