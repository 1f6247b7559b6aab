/*
 * Single-method callback taking two IntPair values, a Window, a View and two flags.
 */
package app.windowing;

import android.view.View;
import android.view.Window;

public interface WindowLayoutListener {

    void onWindowLayoutChanged(IntPair first, IntPair second, Window window, View view, boolean firstFlag,
                               boolean secondFlag);
}
