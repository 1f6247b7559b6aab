// Stand-in for navigation's saved-state keys view (minified): its keys.
package v1;

import android.os.Bundle;
import java.util.Collection;

public final class SavedStateKeys {
    private final Bundle bundle;

    public SavedStateKeys(Bundle bundle) {
        this.bundle = bundle;
    }

    public Collection<String> keys() {
        return bundle.keySet();
    }
}
