// Stand-in for androidx.activity.result.ActivityResultRegistry as ComponentActivity holds it.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import g.ActivityResultContract;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import results.CallbackEntry;
import results.ResultCallback;

public class ActivityResultRegistry {
    public final Map<Integer, String> keysByCode = new HashMap<>();
    private final Map<String, Integer> codesByKey = new HashMap<>();
    public final Map<String, CallbackEntry> callbacks = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
    private final Activity activity;
    /**
     * Codes run up one by one from 0x10000, where the library draws each new code at random at or
     * above that value.
     */
    private int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public Launcher register(String key, ActivityResultContract contract, ResultCallback callback) {
        if (!codesByKey.containsKey(key)) {
            codesByKey.put(key, nextCode);
            keysByCode.put(nextCode++, key);
        }
        callbacks.put(key, new CallbackEntry(callback, contract));
        return new Launcher(key);
    }

    /** Delivers a result for a code this registry issued; false for any other code. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keysByCode.get(requestCode);
        if (key == null) return false;
        CallbackEntry entry = callbacks.get(key);
        if (entry != null && launchedKeys.remove(key)) {
            entry.callback.onResult(entry.contract.parseResult(resultCode, data));
        } else {
            // Only the Intent is kept, dropping the result code, where the library keeps both.
            pendingResults.putParcelable(key, data);
        }
        return true;
    }

    void launch(String key, Object input) {
        int code = codesByKey.get(key);
        CallbackEntry entry = callbacks.get(key);
        Object sync = entry.contract.getSynchronousResult(activity, input);
        if (sync != null) {
            new Handler(Looper.getMainLooper()).post(() -> entry.callback.onResult(sync));
            return;
        }
        launchedKeys.add(key);
        Intent intent = entry.contract.createIntent(activity, input);
        if (ActivityResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(ActivityResultContract.EXTRA_PERMISSIONS), code);
        } else {
            activity.startActivityForResult(intent, code);
        }
    }

    public final class Launcher {
        private final String key;

        Launcher(String key) {
            this.key = key;
        }

        public void launch(Object input) {
            ActivityResultRegistry.this.launch(key, input);
        }
    }
}
