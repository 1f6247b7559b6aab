/*
 * After an interstitial closes, opens the seven-day forecast for the city held here, passing its
 * name and the temperature unit.
 */
package cityads;

import android.content.Intent;

import com.nortevo.days_forecast.SevenDayActivity;
import com.nortevo.models.CityInfo;
import com.nortevo.models.Parameters;
import com.nortevo.ui.outdoor.OutdoorFragmentN;

import app.ads.AfterAdListener;

/**
 * After the interstitial: opens the forecast of the stored city in the outdoor screen's unit.
 */
public final class OpenForecastAction implements AfterAdListener {
    public final OutdoorFragmentN fragment;
    public final CityInfo cityInfo;

    public OpenForecastAction(OutdoorFragmentN fragment, CityInfo cityInfo, boolean unused) {
        this.fragment = fragment;
        this.cityInfo = cityInfo;
    }

    @Override
    public void moveToNext() {
        Intent intent = new Intent(fragment.requireActivity(), SevenDayActivity.class);
        intent.putExtra("cityName", cityInfo.getName());
        // The unit is read from the shared Parameters setting when the ad closes, not when this
        // action was made, so a change in between is the one passed.
        intent.putExtra("degreeType", Parameters.DefaultTemperatureType.toString());
        fragment.startActivity(intent);
    }
}
