/*
 * Ends the after-ad flow for the seven-day link without any navigation, and keeps no reference to
 * the fragment.
 */
package adactions;

import com.nortevo.ui.outdoor.OutdoorFragmentN;

import app.ads.AfterAdListener;

/** Kind 19: the seven-day link with no stored city; its toast already told the user, so nothing opens. */
public class NoCityForecastAction implements AfterAdListener {
    public NoCityForecastAction(OutdoorFragmentN fragment, int kind) {
    }

    @Override
    public void moveToNext() {
    }
}
