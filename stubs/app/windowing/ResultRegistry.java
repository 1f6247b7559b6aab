// Stand-in for androidx.activity's ActivityResultRegistry: the state app.windowing.TaskRunnable uses.
package app.windowing;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultRegistry {
    public final Map<Integer, String> keysByCode = new HashMap<>();
    public final Map<String, Object> callbacks = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> parsedResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    /** Keeps the result under its request's key; false for an unknown request code. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keysByCode.get(requestCode);
        if (key == null) {
            return false;
        }
        // Never calls a callback, unlike androidx, which hands a launched key's callback its
        // result.
        parsedResults.put(key, data);
        return true;
    }
}
