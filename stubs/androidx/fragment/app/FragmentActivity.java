// Stand-in for androidx.fragment.app.FragmentActivity: holds the fragment manager, drives its fragments with the
// activity's lifecycle, and routes permission and activity results to the fragment that asked.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends compat.ComponentContext {
    final FragmentManager fragments = new FragmentManager(this);
    private final Map<Integer, Fragment> requesters = new HashMap<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        for (Fragment f : fragments.getFragments()) {
            if (f.handleBackPressed()) return;
        }
        super.onBackPressed();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // The fragment's request code is stored as given, so a result for an activity request with
        // the same code goes to the fragment; the library keeps fragment and activity codes apart.
        requesters.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requesters.put(requestCode, fragment);
        requestPermissions(permissions, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment f = requesters.remove(requestCode);
        if (f != null) f.onActivityResult(requestCode, resultCode, data);
        else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment f = requesters.remove(requestCode);
        if (f != null) f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
