// Stand-in for androidx.activity's ComponentActivity as DrawSyncExecutor sees it: its fully-drawn reporter.
package app.windowing;

import android.app.Activity;

import com.google.android.gms.internal.measurement.ListenerQueue;

public class HostActivity extends Activity {
    public ListenerQueue drawReporter;
}
