// Stand-in for ActivityResultRegistry's CallbackAndContract: a registered callback with its contract.
package results;

import g.a_2;

public final class CallbackEntry {
    public final ResultCallback callback;
    public final a_2 contract;

    public CallbackEntry(ResultCallback callback, a_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
