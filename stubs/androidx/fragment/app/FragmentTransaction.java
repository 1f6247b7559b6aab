// Stand-in for androidx.fragment.app.FragmentTransaction: operations run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, null, containerViewId, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /**
     * Runs the operations at once, where the library schedules them for later.
     */
    public int commit() {
        for (Runnable op : ops) op.run();
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
