package listeners;

import android.view.View;

import adlaunch.OpenCompassAction;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.outdoor.OutdoorFragmentN;

import app.ads.InterstitialAdManager;

/**
 * Holds the wind speed and direction for the launch action. That action receives this listener
 * itself rather than the two values.
 */
public final class InterstitialClickListener implements View.OnClickListener {
    public final double windSpeed;
    public final OutdoorFragmentN fragment;
    public final int windDirection;


    public InterstitialClickListener(OutdoorFragmentN fragment, double windSpeed, int windDirection) {
        this.fragment = fragment;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
    }

    public final void onClick(View view) {
        OutdoorFragmentN fragment = this.fragment;
        // Every click goes through the interstitial manager before anything else runs.
        InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitial_id), false, new OpenCompassAction(this, 22));
    }
}
