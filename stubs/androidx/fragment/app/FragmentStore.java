// Stand-in for androidx.fragment.app.FragmentStore: saved fragment state is not kept here (no process death).
package androidx.fragment.app;

import android.os.Bundle;

public final class FragmentStore {
    public void restoreState(Bundle state) {}
}
