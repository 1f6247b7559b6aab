// Stand-in for AndroidX ViewCompat.setOnApplyWindowInsetsListener: hands on to the platform listener.
package viewcompat;

import android.view.View;

public final class InsetsSupport {
    private InsetsSupport() {
    }

    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
