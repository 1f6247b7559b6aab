/*
 * Moves from the outdoor screen to city search only after the interstitial finishes, so the ad
 * comes before the search opens.
 */
package adactions;

import android.content.Intent;

import com.nortevo.activities.SearchCityActivity;
import com.nortevo.ui.outdoor.OutdoorFragmentN;

import app.ads.AfterAdListener;

/** Kind 23: after the interstitial, the location button opens the city search for result 88. */
public class OpenCitySearchAction implements AfterAdListener {
    private final OutdoorFragmentN fragment;

    public OpenCitySearchAction(OutdoorFragmentN fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void moveToNext() {
        // Request code 88 tags the reply the fragment receives when the search screen returns a
        // result.
        fragment.startActivityForResult(new Intent(fragment.requireActivity(), SearchCityActivity.class), 88);
    }
}
