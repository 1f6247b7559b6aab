// Stand-in for the minified ViewBindings.findChildViewById that AdManager's native-ad slot uses.
package gb;

import android.view.View;

public final class b_2 {
    public static View d(View root, int id) {
        return root.findViewById(id);
    }
}
