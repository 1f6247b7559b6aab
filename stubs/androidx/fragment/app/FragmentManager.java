// Stand-in for androidx.fragment.app.FragmentManager: adds and removes fragments in container views and moves
// each through its lifecycle up to the host's state.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private int state = Fragment.INITIALIZING;
    public final FragmentStore stateStore = new FragmentStore();

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            if (tag != null && tag.equals(f.tag)) return f;
        }
        return null;
    }

    /** Adds fragment into container (or the view found by containerId when the view is made). */
    public void add(Fragment fragment, ViewGroup container, int containerId, String tag) {
        fragment.manager = this;
        fragment.container = container;
        fragment.containerId = container != null ? container.getId() : containerId;
        fragment.tag = tag;
        added.add(fragment);
        moveTo(fragment, fragment.fromLayout ? Math.max(state, Fragment.VIEW_CREATED) : state);
    }

    public void remove(Fragment fragment) {
        added.remove(fragment);
        moveTo(fragment, Fragment.INITIALIZING);
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment f : getFragments()) moveTo(f, newState);
    }

    private void moveTo(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.host = host;
                    f.mState = Fragment.ATTACHED;
                    for (n1.OnPreAttachedListener l : f.mOnPreAttachedListeners) l.onPreAttached();
                    f.mOnPreAttachedListeners.clear();
                    f.onAttach(host);
                    break;
                case Fragment.ATTACHED:
                    f.mState = Fragment.CREATED;
                    // mCalled is never checked, so an override that skips its super call goes
                    // unnoticed, where the library throws SuperNotCalledException.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    if (f.container == null && f.containerId != 0) f.container = host.findViewById(f.containerId);
                    // The fragment waits at CREATED for a later move to find the view, where the
                    // library throws IllegalArgumentException when no view has the id.
                    if (f.container == null && f.containerId != 0) return; // the container is not there yet
                    f.mState = Fragment.VIEW_CREATED;
                    f.view = f.onCreateView(LayoutInflater.from(host), f.container, null);
                    if (f.view != null) {
                        if (f.container != null) f.container.addView(f.view);
                        f.onViewCreated(f.view, null);
                    }
                    break;
                case Fragment.VIEW_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mState = Fragment.STARTED;
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.VIEW_CREATED;
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.mState = Fragment.CREATED;
                    f.onDestroyView();
                    if (f.view != null && f.container != null) f.container.removeView(f.view);
                    f.view = null;
                    break;
                case Fragment.CREATED:
                    f.mState = Fragment.ATTACHED;
                    f.onDestroy();
                    break;
                default:
                    f.mState = Fragment.INITIALIZING;
                    f.onDetach();
                    f.host = null;
            }
        }
    }
}
