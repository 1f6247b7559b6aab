// Stands in for Play services' activity-bound task listeners under SearchCityActivity's names (see a7.t_2).
package tasks;

import android.app.Activity;

public final class ListenerLifecycle {
    private final a7.t_2 registry;

    private ListenerLifecycle(a7.t_2 registry) {
        this.registry = registry;
    }

    public static ListenerLifecycle forActivity(Activity activity) {
        return new ListenerLifecycle(a7.t_2.i(activity));
    }

    public void add(CompletionListenerEntry entry) {
        registry.j(entry);
    }
}
