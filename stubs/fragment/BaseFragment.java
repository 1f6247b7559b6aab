// Stand-in for androidx.fragment.app.Fragment under another name (FragmentNavigator's view of it).
package fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
