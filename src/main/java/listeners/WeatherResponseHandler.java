/*
 * Turns a weather response into stored and displayed values for one outdoor fragment. It also
 * turns request errors and location-settings failures into user feedback. onResponse parses the
 * JSON body with the fragment's Gson and converts temperatures from Kelvin to the default unit. It
 * rounds the whole-number fields, saves the city and weather, then displays them. Any exception
 * along the way ends in an error message instead. onErrorResponse and the catch in onResponse
 * touch the UI only while the fragment is attached.
 */
package listeners;

import a6.ResolvableApiException;

import callbacks.LocationSettingsFailureListener;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortevo.MyApplication;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.OpenWeather.OpenWeatherModel;
import com.nortevo.models.OpenWeather.Weather;
import com.nortevo.models.Parameters;
import com.nortevo.ui.outdoor.OutdoorFragmentN;

import converters.TemperatureConverter;
import units.TemperatureUnit;

import fragments.BaseFragment;

/**
 * Handles the Volley result and error for one weather request, plus failures reported through
 * LocationSettingsFailureListener, all on behalf of a single fragment.
 */
public final class WeatherResponseHandler implements LocationSettingsFailureListener, Response.Listener, Response.ErrorListener {
    public final OutdoorFragmentN fragment;


    public WeatherResponseHandler(OutdoorFragmentN fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        OutdoorFragmentN fragment = this.fragment;
        // A response can arrive after the fragment is detached, so this returns before any toast
        // or fragment UI call.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), String.valueOf(error), Toast.LENGTH_SHORT).show();
        fragment.showError(R.string.alert_request_error);
        fragment.setLoading(false);
    }

    @Override
    public void onFailure(Exception e) {
        // requireActivity throws IllegalStateException when no activity is attached, and only
        // SendIntentException is caught below.
        BaseFragment fragment = this.fragment;
        // Only ResolvableApiException exceptions are acted on. Other exceptions, and a SendIntentException from the
        // call, are dropped. adShown is set only when the call returns normally.
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(fragment.requireActivity());
                MyApplication.adShown = true;
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }


    @Override
    public void onResponse(Object response) {
        // The listener is raw, so the body arrives as Object and must be a String.
        String json = (String) response;
        OutdoorFragmentN fragment = this.fragment;
        try {
            // A missing main, wind or sys object causes a NullPointerException below, which the
            // catch turns into the response-error message.
            OpenWeatherModel openWeatherResponse = fragment.gson.fromJson(json, OpenWeatherModel.class);
            // main.temp and main.feels_like are treated as Kelvin; the converted value is narrowed
            // to float.
            float temperature = (float) TemperatureConverter.convert(openWeatherResponse.main.temp, TemperatureUnit.KELVIN, Parameters.DefaultTemperatureType);
            // Math.round gives a long that is cast to int; for example, humidity 64.5 becomes 65
            // and pressure 1013.4 becomes 1013.
            int humidity = (int) Math.round(openWeatherResponse.main.humidity);
            float feelsLike = (float) TemperatureConverter.convert(openWeatherResponse.main.feels_like, TemperatureUnit.KELVIN, Parameters.DefaultTemperatureType);
            int pressure = (int) Math.round(openWeatherResponse.main.pressure);
            double windSpeed = openWeatherResponse.wind.speed;
            double windDegree = openWeatherResponse.wind.deg;
            int sunrise = (int) Math.round(openWeatherResponse.sys.sunrise);
            int sunset = (int) Math.round(openWeatherResponse.sys.sunset);
            // These defaults stay when the weather list is null or empty or its first entry is
            // null: empty icon and label, id 0.
            String icon = "";
            String main = "";
            int weatherId = 0;
            if (openWeatherResponse.weather != null && !openWeatherResponse.weather.isEmpty()) {
                Weather weather = openWeatherResponse.weather.get(0);
                if (weather != null) {
                    icon = weather.icon;
                    main = weather.main;
                    weatherId = weather.id;
                }
            }
            // Saving happens before display, and the same twelve values reach both calls in the
            // same order.
            fragment.saveCityFromResponse(openWeatherResponse);
            fragment.saveWeatherData(temperature, humidity, icon, feelsLike, pressure, windSpeed, sunrise, sunset, main, openWeatherResponse.visibility, windDegree, weatherId);
            fragment.displayWeather(temperature, humidity, icon, feelsLike, pressure, windSpeed, sunrise, sunset, main, openWeatherResponse.visibility, windDegree, weatherId);
        } catch (Exception e) {
            // If the fragment is detached, the exception is dropped without logging.
            if (fragment.isAdded() && fragment.getActivity() != null) {
                Log.d("MainActivityRes", "onResponse: " + e);
                Toast.makeText(fragment.getActivity(), String.valueOf(e), Toast.LENGTH_SHORT).show();
                fragment.showError(R.string.alert_response_error);
                fragment.setLoading(false);
            }
        }
    }
}
