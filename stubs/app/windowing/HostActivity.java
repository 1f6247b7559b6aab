// Stand-in for androidx.activity's ComponentActivity as DrawSyncExecutor sees it: its fully-drawn reporter.
package app.windowing;

import android.app.Activity;

import com.google.android.gms.internal.measurement.y4_2;

public class HostActivity extends Activity {
    public y4_2 drawReporter;
}
