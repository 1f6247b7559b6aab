// Stands in for Play services' activity-bound task listeners under SearchCityActivity's names (see a7.ActivityListenerRegistry).
package tasks;

import android.app.Activity;

public final class ListenerLifecycle {
    private final a7.ActivityListenerRegistry registry;

    private ListenerLifecycle(a7.ActivityListenerRegistry registry) {
        this.registry = registry;
    }

    public static ListenerLifecycle forActivity(Activity activity) {
        return new ListenerLifecycle(a7.ActivityListenerRegistry.forActivity(activity));
    }

    public void add(CompletionListenerEntry entry) {
        registry.add(entry);
    }
}
