// Stand-in for androidx.fragment.app.Fragment as the app's fragments see it: 2-argument onCreateView, mCalled as `called`,
// the host as components.ComponentContext.
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import components.ComponentContext;

public class BaseFragment extends fragment.BaseFragment {
    public boolean called;
    public final FragmentManager childManager = new FragmentManager(null);
    public Bundle savedState;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public ComponentContext getActivity() {
        // Throws ClassCastException when the host is not a components.ComponentContext, while
        // Fragment returns any FragmentActivity.
        return (ComponentContext) super.getActivity();
    }

    @Override
    public ComponentContext requireActivity() {
        return (ComponentContext) super.requireActivity();
    }
}
