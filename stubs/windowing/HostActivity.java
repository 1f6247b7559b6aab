// Stand-in for androidx.activity's ComponentActivity as its posted menu invalidation sees it.
package windowing;

import android.app.Activity;

public abstract class HostActivity extends Activity {
}
