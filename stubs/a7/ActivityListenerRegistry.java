// Stands in for Play services' activity-bound task listeners (minified): forActivity(activity) = its registry, add(entry) = drop the entry when the activity stops.
package a7;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ActivityListenerRegistry implements Application.ActivityLifecycleCallbacks {
    private static final WeakHashMap<Activity, ActivityListenerRegistry> REGISTRIES = new WeakHashMap<>();
    private final ArrayList<TaskListenerEntry> entries = new ArrayList<>();

    public static ActivityListenerRegistry forActivity(Activity activity) {
        synchronized (REGISTRIES) {
            ActivityListenerRegistry registry = REGISTRIES.get(activity);
            if (registry == null) {
                registry = new ActivityListenerRegistry();
                REGISTRIES.put(activity, registry);
                // Activity.registerActivityLifecycleCallbacks exists only from API 29, so hooks
                // attach only there; Play services instead keeps its listeners in a fragment added
                // to the activity.
                activity.registerActivityLifecycleCallbacks(registry);
            }
            return registry;
        }
    }

    public synchronized void add(TaskListenerEntry entry) {
        entries.add(entry);
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        for (TaskListenerEntry entry : entries) entry.cancel();
        entries.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
