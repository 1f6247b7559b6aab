// Stand-in for androidx.fragment.app.Fragment: lifecycle callbacks called by FragmentManager, host access, results.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class Fragment {
    public static final int INITIALIZING = -1, ATTACHED = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 5, RESUMED = 7;

    /** The lifecycle state, whether an overridden callback called through to here, and the pre-attach listeners. */
    public int mState = INITIALIZING;
    public boolean mCalled;
    public final ArrayList<n1.OnPreAttachedListener> mOnPreAttachedListeners = new ArrayList<>();

    FragmentActivity host;
    FragmentManager manager;
    ViewGroup container;
    int containerId;
    String tag;
    boolean fromLayout;
    View view;
    private Bundle arguments;

    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {}

    /**
     * Only onCreate and onResume set mCalled here, while the library also sets it in onAttach,
     * onStart, onPause, onStop, onDestroyView, onDestroy and onDetach.
     */
    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {}

    public void onStop() {}

    public void onDestroyView() {}

    public void onDestroy() {}

    public void onDetach() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    /** Back press offered by the activity before it handles it; true when consumed. */
    public boolean handleBackPressed() {
        return false;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public FragmentManager getParentFragmentManager() {
        return manager;
    }

    public final boolean isAdded() {
        return host != null && mState >= ATTACHED;
    }

    public final boolean isResumed() {
        return mState == RESUMED;
    }

    public View getView() {
        return view;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }
}
