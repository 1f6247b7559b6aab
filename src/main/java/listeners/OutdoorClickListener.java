/*
 * Dispatches clicks on the outdoor screen by an action code fixed at construction. Codes 0, 1 and
 * any unlisted value select Fahrenheit, Kelvin or Celsius. They toggle the three unit buttons and
 * call convertTemperatureUnit as many times as the unit shown in paramText requires. Code 2
 * converts one step, and 3 and 6 open the forecast or city search behind an interstitial. Codes 4
 * and 5 recover from errors by opening settings, asking for permission or reloading.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.nortevo.MyApplication;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.CityInfo;
import com.nortevo.ui.outdoor.OutdoorFragmentN;

import cityads.OpenForecastAction;
import app.ads.InterstitialAdManager;
import adactions.NoCityForecastAction;
import adactions.OpenCitySearchAction;

public final class OutdoorClickListener implements View.OnClickListener {
    public final int action;
    public final OutdoorFragmentN fragment;

    public OutdoorClickListener(OutdoorFragmentN fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The chosen unit's button is disabled and the other two enabled, so the current
                // unit cannot be picked again.
                fragment.fahrenheitButton.setEnabled(false);
                fragment.kelvinButton.setEnabled(true);
                fragment.celsiusButton.setEnabled(true);
                String shownUnit = fragment.paramText.getText().toString();
                // The counts reach °F only if each convertTemperatureUnit call moves one step
                // along K, °C, °F and back to K: two steps from K, one from °C.
                if (shownUnit.equals("K")) {
                    fragment.convertTemperatureUnit();
                    fragment.convertTemperatureUnit();
                    return;
                } else if (shownUnit.equals("°C")) {
                    fragment.convertTemperatureUnit();
                    return;
                } else {
                    // Already °F, or any other text: the buttons are toggled but nothing is
                    // converted.
                    return;
                }
            case 1:
                fragment.kelvinButton.setEnabled(false);
                fragment.fahrenheitButton.setEnabled(true);
                fragment.celsiusButton.setEnabled(true);
                String shownUnit2 = fragment.paramText.getText().toString();
                // Two steps from °C (to °F, then K), one from °F.
                if (shownUnit2.equals("°C")) {
                    fragment.convertTemperatureUnit();
                    fragment.convertTemperatureUnit();
                    return;
                } else if (shownUnit2.equals("°F")) {
                    fragment.convertTemperatureUnit();
                    return;
                } else {
                    return;
                }
            case 2:
                this.fragment.convertTemperatureUnit();
                return;
            case 3:
                // A null result, meaning nothing stored under city-info, takes the no-city branch.
                CityInfo cityInfo = fragment.cityStorage.getObject("city-info", CityInfo.class, null);
                if (cityInfo != null) {
                    InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitial_id), false, new OpenForecastAction(fragment, cityInfo, false));
                    return;
                } else {
                    InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitial_id), false, new NoCityForecastAction(fragment, 19));
                    // The toast appears right after showAd is called, without waiting for the ad
                    // or its action.
                    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                // The branch depends on the exact text currently in errorText matching one of
                // these two resource strings.
                if (fragment.errorText.getText().toString().equals(fragment.getResources().getString(R.string.alert_gps_enable))) {
                    fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    MyApplication.adShown = true;
                    return;
                } else if (fragment.errorText.getText().toString().equals(fragment.getResources().getString(R.string.alert_gps_permission))) {
                    // Same request code 2 as the dialog's permission request.
                    fragment.requestPermissions(new String[]{fragment.locationPermission}, 2);
                    return;
                } else {
                    // Any other error text counts as a retry, like case 5: retryCount is bumped
                    // before loadWeather(true).
                    fragment.retryCount++;
                    fragment.loadWeather(true);
                    return;
                }
            case 5:
                fragment.retryCount++;
                fragment.loadWeather(true);
                return;
            case 6:
                InterstitialAdManager.showAd(fragment.requireActivity(), fragment.getString(R.string.interstitial_id), false, new OpenCitySearchAction(fragment, 23));
                return;
            default:
                fragment.celsiusButton.setEnabled(false);
                fragment.fahrenheitButton.setEnabled(true);
                fragment.kelvinButton.setEnabled(true);
                String shownUnit3 = fragment.paramText.getText().toString();
                // One step from K reaches °C; two steps from °F wrap through K to °C.
                if (shownUnit3.equals("K")) {
                    fragment.convertTemperatureUnit();
                    return;
                } else if (shownUnit3.equals("°F")) {
                    fragment.convertTemperatureUnit();
                    fragment.convertTemperatureUnit();
                    return;
                } else {
                    return;
                }
        }
    }
}
