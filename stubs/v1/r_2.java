// Stand-in for navigation's saved-state keys view (minified): b = the keys.
package v1;

import android.os.Bundle;
import java.util.Collection;

public final class r_2 {
    private final Bundle bundle;

    public r_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public Collection<String> b() {
        return bundle.keySet();
    }
}
