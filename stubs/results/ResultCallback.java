// Stand-in for androidx.activity.result.ActivityResultCallback.
package results;

public interface ResultCallback {
    void onResult(Object result);
}
