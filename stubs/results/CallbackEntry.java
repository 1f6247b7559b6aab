// Stand-in for ActivityResultRegistry's CallbackAndContract: a registered callback with its contract.
package results;

import g.ActivityResultContract;

public final class CallbackEntry {
    public final ResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackEntry(ResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
