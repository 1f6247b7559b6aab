// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: watches the activity being recreated
// (only the API 26/27 reflective path needs more; this build runs on API 35).
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateWatcher implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public RecreateWatcher(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}

    @Override public void onActivityStarted(Activity a) {}

    @Override public void onActivityResumed(Activity a) {}

    @Override public void onActivityPaused(Activity a) {}

    @Override public void onActivityStopped(Activity a) {}

    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override public void onActivityDestroyed(Activity a) {}
}
