/*
 * Holds an app-open ad show listener whose completion callback does nothing.
 */
package callback;

import ads.AdShowListener;

/** App-open show listeners; kind 6 (back to the foreground) has nothing more to do. */
public class AdShowCallback implements AdShowListener {
    public AdShowCallback(int kind) {
    }

    @Override
    public void onShowAdComplete() {
    }
}
