// Stand-in for androidx.navigation's NavControllerImpl with its FragmentNavigator: the back stack, each top entry's
// fragment shown in the host's container, and destination listeners told of each change.
package navimpl;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.nav.EntryNavigator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import nav.BackStackEntry;
import nav.NavigationController;
import navigation.NavBackStackEntry;
import v1.NavDestination;
import v1.NavGraph;

public class NavigationControllerImpl extends EntryNavigator {
    public final NavigationController controller;
    public final ArrayList<BackStackEntry> backStack = new ArrayList<>();
    public final ArrayList<NavigationController.OnDestinationChangedListener> destinationListeners = new ArrayList<>();
    public NavGraph graph;
    private final FragmentManager fragments;
    private final ViewGroup container;
    private Fragment current;

    public NavigationControllerImpl(NavigationController controller, FragmentManager fragments, ViewGroup container) {
        this.controller = controller;
        this.fragments = fragments;
        this.container = container;
    }

    public BackStackEntry currentBackStackEntry() {
        return backStack.get(backStack.size() - 1);
    }

    public void setGraph(NavGraph graph) {
        this.graph = graph;
        navigate(graph.startDestination, null);
    }

    public void navigate(int destinationId, Bundle args) {
        NavDestination destination = graph.find(destinationId);
        if (destination == null) throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        pushEntry(destination, args, new BackStackEntry(destination, args), Collections.emptyList());
    }

    @Override
    public void pushEntry(NavDestination destination, Bundle args, NavBackStackEntry entry, List<NavBackStackEntry> restored) {
        if (current != null) fragments.remove(current);
        current = null;
        backStack.add((BackStackEntry) entry);
        showTop();
    }

    @Override
    public void popEntry(NavBackStackEntry entry, boolean saveState, kotlin.collections.ArrayDeque<Object> savedStates) {
        if (entry == currentBackStackEntry() && current != null) {
            fragments.remove(current);
            current = null;
        }
        backStack.remove(entry);
    }

    public boolean popBackStack() {
        // The last entry is never popped here, where NavController.popBackStack also pops the
        // start destination and leaves the back stack empty.
        if (backStack.size() <= 1) return false;
        popEntry(currentBackStackEntry(), false, new kotlin.collections.ArrayDeque<>());
        showTop();
        return true;
    }

    /** Pops entries above destinationId without showing them. */
    public void popTo(int destinationId) {
        while (backStack.size() > 1 && currentBackStackEntry().getDestination().getId() != destinationId) {
            popEntry(currentBackStackEntry(), false, new kotlin.collections.ArrayDeque<>());
        }
    }

    /** Shows the top entry's fragment (a new instance of its class) and tells the listeners. */
    public void showTop() {
        BackStackEntry top = currentBackStackEntry();
        if (current == null) {
            try {
                // A new instance is made each time an entry is shown, so a fragment's state is
                // lost across pops, unlike FragmentNavigator, which restores a popped-back
                // fragment's saved state.
                current = (Fragment) Class.forName(top.getDestination().className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + top.getDestination().className, e);
            }
            current.setArguments(top.entryImpl.computeArguments());
            fragments.add(current, container, 0, null);
        }
        for (NavigationController.OnDestinationChangedListener l : new ArrayList<>(destinationListeners)) {
            l.onDestinationChanged(controller, top.getDestination());
        }
    }
}
