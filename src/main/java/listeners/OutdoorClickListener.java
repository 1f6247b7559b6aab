package listeners;

import android.content.Intent;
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

/**
 * Click handler for the outdoor screen. The action picks what a click does: 0 Fahrenheit, 1
 * Kelvin, default Celsius, 2 one unit step, 3 city info, 4 and 5 reload, 6 an ad before reloading.
 */
public final class OutdoorClickListener implements View.OnClickListener {
    public final int action;
    public final OutdoorFragmentN fragment;

    public OutdoorClickListener(OutdoorFragmentN outdoorFragmentN, int i) {
        this.action = i;
        this.fragment = outdoorFragmentN;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OutdoorFragmentN outdoorFragmentN = this.fragment;
                // The button for the target unit is disabled and the other two enabled, whatever
                // the label currently shows.
                outdoorFragmentN.fahrenheitButton.setEnabled(false);
                outdoorFragmentN.kelvinButton.setEnabled(true);
                outdoorFragmentN.celsiusButton.setEnabled(true);
                String charSequence = outdoorFragmentN.paramText.getText().toString();
                // The call counts assume convertTemperatureUnit advances one step along °C → °F →
                // K → °C. From K it takes two steps to reach °F, from °C one, and a label already
                // on °F needs none.
                if (charSequence.equals("K")) {
                    outdoorFragmentN.convertTemperatureUnit();
                    outdoorFragmentN.convertTemperatureUnit();
                    return;
                } else if (charSequence.equals("°C")) {
                    outdoorFragmentN.convertTemperatureUnit();
                    return;
                } else {
                    return;
                }
            case 1:
                OutdoorFragmentN outdoorFragmentN2 = this.fragment;
                outdoorFragmentN2.kelvinButton.setEnabled(false);
                outdoorFragmentN2.fahrenheitButton.setEnabled(true);
                outdoorFragmentN2.celsiusButton.setEnabled(true);
                String charSequence2 = outdoorFragmentN2.paramText.getText().toString();
                // Same cycle: °C needs two steps to reach K and °F needs one.
                if (charSequence2.equals("°C")) {
                    outdoorFragmentN2.convertTemperatureUnit();
                    outdoorFragmentN2.convertTemperatureUnit();
                    return;
                } else if (charSequence2.equals("°F")) {
                    outdoorFragmentN2.convertTemperatureUnit();
                    return;
                } else {
                    return;
                }
            case 2:
                this.fragment.convertTemperatureUnit();
                return;
            case 3:
                OutdoorFragmentN outdoorFragmentN3 = this.fragment;
                CityInfo cityInfo = (CityInfo) outdoorFragmentN3.cityStorage.getObject("city-info", CityInfo.class, null);
                // Without stored city info the interstitial is still shown, with an error action
                // in place of the city action, and a toast reports that no location was found.
                if (cityInfo != null) {
                    InterstitialAdManager.showAd(outdoorFragmentN3.requireActivity(), outdoorFragmentN3.getString(R.string.interstitial_id), false, new OpenForecastAction(outdoorFragmentN3, cityInfo, false));
                    return;
                } else {
                    InterstitialAdManager.showAd(outdoorFragmentN3.requireActivity(), outdoorFragmentN3.getString(R.string.interstitial_id), false, new NoCityForecastAction(outdoorFragmentN3, 19));
                    Toast.makeText(outdoorFragmentN3.requireActivity(), outdoorFragmentN3.getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                OutdoorFragmentN outdoorFragmentN21 = this.fragment;
                // The branch depends on comparing the shown error text with resource strings, so
                // it follows the current locale's wording. Any other message is treated as a load
                // failure and triggers a reload.
                if (outdoorFragmentN21.errorText.getText().toString().equals(outdoorFragmentN21.getResources().getString(R.string.alert_gps_enable))) {
                    outdoorFragmentN21.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    // adShown is set each time this code sends the user to a system screen.
                    MyApplication.adShown = true;
                    return;
                } else if (outdoorFragmentN21.errorText.getText().toString().equals(outdoorFragmentN21.getResources().getString(R.string.alert_gps_permission))) {
                    outdoorFragmentN21.requestPermissions(new String[]{outdoorFragmentN21.locationPermission});
                    return;
                } else {
                    // retryCount goes up before each forced reload, here and in case 5.
                    outdoorFragmentN21.retryCount++;
                    outdoorFragmentN21.loadWeather(true);
                    return;
                }
            case 5:
                OutdoorFragmentN outdoorFragmentN4 = this.fragment;
                outdoorFragmentN4.retryCount++;
                outdoorFragmentN4.loadWeather(true);
                return;
            case 6:
                OutdoorFragmentN outdoorFragmentN5 = this.fragment;
                InterstitialAdManager.showAd(outdoorFragmentN5.requireActivity(), outdoorFragmentN5.getString(R.string.interstitial_id), false, new OpenCitySearchAction(outdoorFragmentN5, 23));
                return;
            default:
                OutdoorFragmentN outdoorFragmentN6 = this.fragment;
                outdoorFragmentN6.celsiusButton.setEnabled(false);
                outdoorFragmentN6.fahrenheitButton.setEnabled(true);
                outdoorFragmentN6.kelvinButton.setEnabled(true);
                String charSequence3 = outdoorFragmentN6.paramText.getText().toString();
                // From K one step reaches °C, and from °F it takes two.
                if (charSequence3.equals("K")) {
                    outdoorFragmentN6.convertTemperatureUnit();
                    return;
                } else if (charSequence3.equals("°F")) {
                    outdoorFragmentN6.convertTemperatureUnit();
                    outdoorFragmentN6.convertTemperatureUnit();
                    return;
                } else {
                    return;
                }
        }
    }
}
