// Stand-in for androidx.navigation.NavBackStackEntry (minified): v = destination.
package v1;

import android.os.Bundle;

public class h_2 {
    public final t_2 v;
    public final Bundle args;

    public h_2(t_2 destination, Bundle args) {
        this.v = destination;
        this.args = args;
    }
}
