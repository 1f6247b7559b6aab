// Stand-in for navigation's NavigatorState as FragmentNavigator's code reads it: back stack and transitions in progress.
package navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigatorState {
    public final Object lock = new Object();
    public final Value backStack = new Value();
    public final Transitions transitionsInProgress = new Transitions();

    public void markTransitionComplete(NavBackStackEntry entry) {
        ArrayList<Object> left = new ArrayList<>(transitionsInProgress.flow.getValue());
        left.remove(entry);
        transitionsInProgress.flow.setValue(left);
    }

    /**
     * A plain holder, so setting a value notifies no one, unlike the StateFlow that navigation's
     * NavigatorState exposes.
     */
    public static final class Value {
        private List<?> value = Collections.emptyList();

        public List<?> getValue() {
            return value;
        }

        public void setValue(List<?> value) {
            this.value = value;
        }
    }

    public static final class Transitions {
        public final Value flow = new Value();
    }
}
