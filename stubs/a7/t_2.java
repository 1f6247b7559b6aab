// Stands in for Play services' activity-bound task listeners (minified): i(activity) = its registry, j(entry) = drop the entry when the activity stops.
package a7;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class t_2 implements Application.ActivityLifecycleCallbacks {
    private static final WeakHashMap<Activity, t_2> REGISTRIES = new WeakHashMap<>();
    private final ArrayList<p_2> entries = new ArrayList<>();

    public static t_2 i(Activity activity) {
        synchronized (REGISTRIES) {
            t_2 registry = REGISTRIES.get(activity);
            if (registry == null) {
                registry = new t_2();
                REGISTRIES.put(activity, registry);
                activity.registerActivityLifecycleCallbacks(registry);
            }
            return registry;
        }
    }

    public synchronized void j(p_2 entry) {
        entries.add(entry);
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        for (p_2 entry : entries) entry.cancel();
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
