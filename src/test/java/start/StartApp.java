/*
 * Points ApiConfig.baseUrl at a WeatherServer on this machine, then builds the launcher activity
 * and moves app time forward in 100 ms slices. After each slice it builds whichever activity was
 * started and prints that activity's visible text.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortevo.services.ApiConfig;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import weatherapi.WeatherServer;

/**
 * The README's start (`mvn -B install -Pstart`): runs the app in Robolectric against the local weather server, from
 * the launcher activity on, and prints each screen that comes to the front with the texts it shows. Not part of the
 * normal test run. -Dstart.seconds sets how long the app runs (default 20 s of app time).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 has the system choose a free port, and baseUrl() reports the one in use after
        // start().
        WeatherServer server = new WeatherServer(0, null);
        server.start();
        // This is set before any activity exists, so the first requests already go to the local
        // server.
        ApiConfig.baseUrl = server.baseUrl();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity current = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // With the default of 20, the loop runs 200 steps of 100 ms of app time. The 20 ms
            // sleep gives threads outside the main looper real time to deliver their results.
            for (int step = 0; step < Integer.getInteger("start.seconds", 20) * 10; step++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // The current activity's own starts are checked first, then starts made from the
                // application context. Implicit intents have no component and are skipped. The
                // previous activity is left in place, not finished.
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next == null) next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) current = show(next);
            }
        } finally {
            // Stopping the server in finally means it also stops when the run throws.
            server.stop();
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * The walk is depth first: a view that is not visible hides its whole subtree, and text views
     * with empty text print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
