// Stand-in for Fragment.registerForActivityResult's pre-attach step (minified): on attach, registers the contract
// with the host's result registry and stores the launcher in the shared reference.
package n1;

import androidx.fragment.app.Fragment;
import g.ActivityResultContract;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import settings.RegistryProvider;

public final class OnPreAttachedListener {
    private static int nextLocalCode;
    private final Fragment fragment;
    private final RegistryProvider provider;
    private final AtomicReference<Object> ref;
    private final ActivityResultContract contract;
    private final Function1<Boolean, Unit> callback;

    public OnPreAttachedListener(Fragment fragment, RegistryProvider provider, AtomicReference<Object> ref, ActivityResultContract contract, Function1<Boolean, Unit> callback) {
        this.fragment = fragment;
        this.provider = provider;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    public void onPreAttached() {
        // The key comes from identityHashCode and one static counter shared by all fragments,
        // where Fragment builds it from its own mWho and a counter of its own.
        String key = "fragment_" + System.identityHashCode(fragment) + "_rq#" + nextLocalCode++;
        ref.set(provider.getRegistry().register(key, contract, result -> callback.invoke((Boolean) result)));
    }
}
