// Stand-in for Fragment's registry supplier (Fragment$8): the host activity's ActivityResultRegistry.
package settings;

import androidx.activity.result.ActivityResultRegistry;
import n1.v_2;

public final class RegistryProvider {
    private final v_2 fragment;

    public RegistryProvider(v_2 fragment) {
        this.fragment = fragment;
    }

    public ActivityResultRegistry getRegistry() {
        return fragment.requireActivity().getActivityResultRegistry();
    }
}
