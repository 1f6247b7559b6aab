// Stand-in for Fragment's registry supplier (Fragment$8): the host activity's ActivityResultRegistry.
package settings;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

public final class RegistryProvider {
    private final Fragment fragment;

    public RegistryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public ActivityResultRegistry getRegistry() {
        return fragment.requireActivity().getActivityResultRegistry();
    }
}
