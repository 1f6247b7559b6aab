/*
 * Shows the current outdoor weather for the device's position and keeps the last result in a
 * SharedPreferences file, so that screen can show something before any fetch. onCreateView binds
 * the views, picks Celsius or Fahrenheit from a saved "UNIT_TYPE" or the locale's country, and
 * renders the saved values. It then checks coarse location permission; with it granted,
 * checkLocationPermission takes the last known network location and calls requestWeather, which
 * fetches over Volley when the data is due or an error is showing. A response is parsed into
 * static fields by storeWeatherFields, with Kelvin turned into Celsius. saveAndDisplayWeather then
 * formats those fields in the chosen unit, copies them into MainActivity.weatherInfo, writes them
 * to preferences and redraws everything from preferences. The refresh button and both unit buttons
 * pass their work to AdManager.showAdAndRun before it runs.
 */
package com.nortevo.ui.outdoor;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.nortevo.AdManager;
import com.nortevo.AppUtils;
import com.nortevo.DistanceUnit;
import com.nortevo.activities.MainActivity;
import units.TemperatureUnit;
import com.nortevo.checker.thermometer.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own LocationListener, but only onLocationChanged does any work; the provider and
 * status callbacks are left empty.
 */
public class OutdoorFragment extends Fragment implements LocationListener {

    /**
     * The parsed weather values are static, so they belong to the class and not to one fragment
     * instance; storeWeatherFields writes them and saveAndDisplayWeather reads them.
     */
    public static String weatherLocation;
    /**
     * Unit used when formatting fetched values; it starts false (Fahrenheit) and becomes true in
     * onCreateView only when getTemperatureUnit yields DEGREE, or when the Celsius button is
     * tapped.
     */
    public boolean isCelsius;
    /**
     * Already converted from Kelvin by storeWeatherFields; Fahrenheit is derived from it only at
     * display time.
     */
    public static float temperatureInCelcius;
    public static float weatherTempMin;
    public static float weatherTempMax;
    public static Location currentLocation;
    public static float weatherHumidity;
    /**
     * Set to true by storeWeatherFields after a parsed response. While it is true, the unit
     * buttons reformat from the static fields instead of converting the strings shown on screen.
     */
    public static boolean isWeatherDataFreshForCurrentLoc;
    public static float windSpeed;
    public static String weatherCountry;
    public static String currentWeatherDes;
    /**
     * Kept as the raw string from the response, so showSavedWeather only appends " hPa".
     */
    public static String weatherPressure;
    private String sunrise;
    private String sunset;
    TextView temperatureTV;
    TextView tempUnitTV;
    /**
     * Copies of the saved strings that showSavedWeather last displayed. The unit buttons parse
     * savedTemperature and savedFeelsLike back with Float.parseFloat, so both must hold
     * dot-separated numbers.
     */
    private String savedTemperature;
    private String savedTempUnit;
    private String savedFeelsLike;
    /**
     * Weather condition id as a string, taken from the response or from the saved "weatherId".
     * updateWeatherIcon picks the image from its leading digits.
     */
    private String weatherIcon;
    private TextView txv_fragment_today__wind;
    private TextView txv_fragment_today__descreption;
    private TextView errorTV;
    private TextView updateTV;
    private TextView feelsLikeTV;
    private TextView locationTV;
    private TextView todaySunSet;
    private TextView todaySunRise;
    private TextView todayHumidity;
    private TextView todayPressure;
    private TextView todayHighLowTemperature;
    private ImageView imv_fragment_today__weather;
    /**
     * Obtained in onCreateView; every location method here dereferences it, so none may run before
     * the view is created.
     */
    private LocationManager locationManager;
    private ProgressBar clp;
    /**
     * Created on first fetch and reused, so repeated refreshes don't each start a new queue.
     */
    private RequestQueue requestQueue;


    public static float feelsLike;
    /**
     * Assigned in onCreateView before showSavedWeather and requestWeather are first called there;
     * both read it without a null check.
     */
    SharedPreferences sp;




    /**
     * Shows the spinner, then runs fetchLocation 2000 ms later on the thread that tapped, which is
     * the main thread. fetchLocation hides the spinner again. Any exception is only printed.
     */
    private void scheduleRefresh() {

        try {
            clp.setVisibility(View.VISIBLE);

            new Handler().postDelayed(
                    this::fetchLocation, 2000);

        } catch (Exception ex) {

            ex.printStackTrace();


        }


    }

    /**
     * Chosen from the default locale alone: country "US" gives MILES and any other country gives
     * KILOMETERS. The saved unit preference plays no part here.
     */
    private DistanceUnit getDistanceUnit() {
        String CountryID = Locale.getDefault().getCountry();

        if ("US".equals(CountryID)) {

            return DistanceUnit.MILES;

        } else {
            return DistanceUnit.KILOMETERS;
        }

    }

    /**
     * A saved "UNIT_TYPE" wins: "C" gives DEGREE and any other non-null value gives FEHRENHEIT.
     * With nothing saved, the locale decides: "US" gives FEHRENHEIT, and any other country, such
     * as "DE", gives DEGREE.
     */
    private TemperatureUnit getTemperatureUnit() {
        String unitPreference = getUnitType();
        if (unitPreference == null) {
            String CountryID = Locale.getDefault().getCountry();

            if ("US".equals(CountryID)) {
                return TemperatureUnit.FEHRENHEIT;
            } else {
                return TemperatureUnit.DEGREE;

            }
        }


        return unitPreference.equals("C") ? TemperatureUnit.DEGREE : TemperatureUnit.FEHRENHEIT;


    }

    /**
     * For example, 293.15 K gives 20.0 °C.
     */
    private float kelvinToCelsius(float k) {
        return k - 273.15f;
    }

    /**
     * For example, 20 gives 9 * 20 / 5 + 32 = 68; the float argument makes the whole expression
     * float arithmetic.
     */
    private float celsiusToFahrenheit(float degreesCelcius) {
        return 9 * degreesCelcius / 5 + 32;

    }

    /**
     * Returns the network provider's cached fix, which can be null when the provider has none, and
     * returns null without coarse location permission.
     */
    private Location getLastLocation() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        } else {

            return null;
        }
    }

    /**
     * Reads the value saveUnitType writes, "C" or "F", and returns null if none was ever saved;
     * requireContext makes this valid only while the fragment is attached.
     */
    private String getUnitType() {
        SharedPreferences sp = requireContext().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
        return sp.getString("UNIT_TYPE", null);

    }



    /**
     * Same flow as checkLocationPermission, except that without permission it opens the system
     * prompt instead of showing the error text.
     */
    private void updateLocation() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            registerLocationListener();
            currentLocation = getLastLocation();
            requestWeather();
        } else {
            requestLocationPermission();
        }
    }
    /**
     * Runs 2 s after the refresh tap, so the fragment may be detached by then; requireContext
     * would throw in that case, hence the early return.
     */
    private void fetchLocation() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        clp.setVisibility(View.GONE);
        AdManager.getInstance(requireContext()).showAdAndRun(this::updateLocation);
    }


    /**
     * Reached at creation, after a permission grant, on each location fix, and from a tap on the
     * error text. Whenever permission is held, it re-reads the last known location before asking
     * for weather.
     */
    private void checkLocationPermission() {
        Log.d("OutdoorFragment", "locationStuff: ");


        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            registerLocationListener();
            currentLocation = getLastLocation();

            requestWeather();
        } else {
            errorTV.setVisibility(View.VISIBLE);
            // This exact string is what the errorTV click listener compares against to route a tap
            // to requestLocationPermission.
            errorTV.setText("Need Location permission, Click here to allow it");


        }
    }

    /**
     * Asks for network updates with 0 ms and 0 m thresholds, so the first available fix triggers
     * onLocationChanged, which removes the listener again. A device without a network provider
     * gets no listener.
     */
    private void registerLocationListener() {
        try {
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Redraws every view from preferences, using defaults such as "0" for the temperature when a
     * key is missing. It also refreshes the saved* fields that the unit buttons convert. An
     * exception stops the remaining view updates.
     */
    private void showSavedWeather() {
        try {

            savedTemperature = sp.getString("tempOutside", "0");
            savedFeelsLike = sp.getString("feelsLike", "0");
            savedTempUnit = sp.getString("tempUnit", "°C");
            txv_fragment_today__wind.setText(sp.getString("wind", "0"));
            temperatureTV.setText(savedTemperature);
            tempUnitTV.setText(savedTempUnit);
            feelsLikeTV.setText(savedFeelsLike + " " + savedTempUnit);
            // The default "803" shows the clouds image when no id has been saved yet.
            weatherIcon = sp.getString("weatherId", "803");
            updateWeatherIcon();
            txv_fragment_today__descreption.setText(sp.getString("weatherDes", ""));

            updateTV.setText("Updated: " + sp.getString("time", ""));
            locationTV.setText(sp.getString("loc", "Unknown"));

            todayPressure.setText(sp.getString("pressure", "") + " hPa");

            String minmaxTempText = "Max " + sp.getString("max_temp", "") + " / Min " + sp.getString("min_temp", "");
            todayHighLowTemperature.setText(minmaxTempText);
            showSunTimes();
            todayHumidity.setText(sp.getString("humidity", "0") + " %");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does work only when fresh data exists. Each value gets one decimal in the chosen unit and a
     * dot as separator; for example, 21.46 °C with isCelsius false gives 70.628 and then "70.6".
     * The strings are published to MainActivity.weatherInfo, written to preferences and read back
     * by showSavedWeather, so the screen shows exactly what was stored.
     */
    private void saveAndDisplayWeather() {
        TemperatureUnit temperatureUnit = isCelsius ? TemperatureUnit.DEGREE : TemperatureUnit.FEHRENHEIT;
        String temperatureText;
        String feelsLikeText;
        String minTempText;
        String maxTempText;
        String windText;
        DistanceUnit distanceUnit;
        if (isWeatherDataFreshForCurrentLoc) {
            try {
                // In a locale that formats "%.1f" as "70,6", the replace turns it into "70.6",
                // which the unit buttons can parse later.
                temperatureText = "" + String.format("%.1f", isCelsius ? temperatureInCelcius : celsiusToFahrenheit(temperatureInCelcius)).replace(",", ".");
                feelsLikeText = "" + String.format("%.1f", isCelsius ? feelsLike : celsiusToFahrenheit(feelsLike)).replace(",", ".");
                // Stored as min_temp and max_temp.
                minTempText = ("" + String.format("%.1f", isCelsius ? weatherTempMin : celsiusToFahrenheit(weatherTempMin)) + temperatureUnit.getSymbol())
                        .replace(",", ".");
                maxTempText = ("" + String.format("%.1f", isCelsius ? weatherTempMax : celsiusToFahrenheit(weatherTempMax)) + temperatureUnit.getSymbol())
                        .replace(",", ".");
                distanceUnit = getDistanceUnit();
                // The raw wind speed is multiplied by the distance unit's conversion factor and
                // followed by its symbol; min and max already carry the temperature symbol.
                windText = "" + String.format("%.1f", distanceUnit.getConversionFactor() * ((double) (windSpeed))) + distanceUnit.getSymbol();

                // In an Arabic locale, "%.1f" can produce U+066B as the separator; it is swapped
                // for a dot in the temperature, feels-like and wind strings.
                if (AppUtils.isArabicLocale()) {

                    // Arabic decimal separator
                    String arabicComma = Character.toString('\u066b');

                    temperatureText = temperatureText.replace(arabicComma, ".");
                    feelsLikeText = feelsLikeText.replace(arabicComma, ".");
                    windText = windText.replace(arabicComma, ".");

                }
                // Fills the shared MainActivity.weatherInfo object with the same strings that go
                // into preferences below.
                MainActivity.weatherInfo.setTempUnit(temperatureUnit.getSymbol());
                MainActivity.weatherInfo.setTemperature(temperatureText);
                MainActivity.weatherInfo.setHumidity("" + weatherHumidity);
                MainActivity.weatherInfo.setWind(windText);
                MainActivity.weatherInfo.setFeelsLike(feelsLikeText);
                MainActivity.weatherInfo.setLocation(weatherLocation + ", " + weatherCountry);
                MainActivity.weatherInfo.setPressure(weatherPressure);
                MainActivity.weatherInfo.setWeatherDescription(currentWeatherDes);
                MainActivity.weatherInfo.setSunrise(sunrise);
                MainActivity.weatherInfo.setSunset(sunset);
                SharedPreferences.Editor editor = requireContext().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).edit();

                editor.putString("tempUnit", temperatureUnit.getSymbol());
                // Saves the unit the values were just formatted in.
                saveUnitType(isCelsius ? "C" : "F");
                editor.putString("tempOutside", temperatureText);
                editor.putString("humidity", "" + weatherHumidity);
                editor.putString("wind", windText);
                editor.putString("feelsLike", feelsLikeText);
                editor.putString("loc", weatherLocation + ", " + weatherCountry);
                editor.putString("pressure", weatherPressure);
                editor.putString("weatherDes", currentWeatherDes);
                editor.putString("min_temp", minTempText);
                editor.putString("max_temp", maxTempText);


                editor.putString("sunrise", sunrise);

                editor.putString("sunset", sunset);
                // Timestamp that requestWeather hands to AppUtils.isUpdateDue to decide whether to
                // fetch again.
                editor.putLong("last_time", System.currentTimeMillis());
                editor.putString("weatherId", weatherIcon);
                // Built without a Locale, so day and month names follow the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
                String currentDate = sdf.format(Calendar.getInstance().getTime());
                editor.putString("time", currentDate);
                updateTV.setText("Updated: " + currentDate);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // showSavedWeather call below already sees the new values.
                editor.apply();


            } catch (Exception e) {
                e.printStackTrace();
            }


            // Also runs when the try above failed part way; in that case the previously saved
            // values are shown.
            showSavedWeather();
            return;
        }

        try {
            // No fresh data: repeats whatever the error view currently says as a toast.
            Toast.makeText(requireContext(), "" + errorTV.getText().toString(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles only request code 1000, the code requestLocationPermission uses. On a grant it loads
     * weather and, if the GPS provider is off, shows the GPS hint. When the temperature still
     * reads "0", the showSavedWeather default, it also opens the GPS dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != 1000) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            checkLocationPermission();

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                errorTV.setVisibility(View.VISIBLE);
                errorTV.setText("Click here to enable GPS to get updated location data");
                if (temperatureTV.getText().toString().equals("0")) {


                    showGpsDialog();

                }
            }
        } else {
            // Denied: shows the permission message.
            if (getActivity() == null) {
                return;
            }


            errorTV.setVisibility(View.VISIBLE);
            errorTV.setText("Need Location permission, Click here to allow it");


            // After a denial, a false result here usually means the system will not show the
            // prompt again, so the user is sent towards the app's settings page instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (getActivity() == null) {
                    return;
                }
                showPermissionSettingsDialog();
            }
        }
    }

    /**
     * Handles three cases. With no network, it only shows an error. With no location, it shows the
     * GPS hint and falls back to the saved coordinates when they exist and an update is due. With
     * a location, it fetches when the error text is visible or an update is due.
     */
    public void requestWeather() {
        Location loc = currentLocation;
        Log.d("OutdoorFragment", "callWeather: ");

        if (!AppUtils.isNetworkAvailable(getActivity())) {

            errorTV.setVisibility(View.VISIBLE);
            errorTV.setText("Please enable your internet connection");
        } else if (loc == null) {
            errorTV.setVisibility(View.VISIBLE);
            errorTV.setText("Click here to enable GPS to get updated location data");


            long time = sp.getLong("last_time", 0);
            if (sp.contains("lat") && AppUtils.isUpdateDue(time)) {

                // The fallback strings apply only when a key is missing; "lat" was just checked to
                // exist.
                String lat = sp.getString("lat", "31.582045");
                String lon = sp.getString("lon", "74.329376");
                fetchWeatherData(lat, lon);
            }
        } else {


            long time = sp.getLong("last_time", 0);

            // A visible error forces a fetch even when no update is due, so tapping or refreshing
            // after a failure retries at once.
            if(errorTV.getVisibility() == View.VISIBLE || AppUtils.isUpdateDue(time)) {


                errorTV.setVisibility(View.GONE);
                fetchWeatherData(Double.toString(loc.getLatitude()), Double.toString(loc.getLongitude()));
                errorTV.setVisibility(View.GONE);
            }
        }

    }
    /**
     * For example, 68 gives (68 - 32) / 1.8 = 20.0.
     */
    public float fahrenheitToCelsius(float F) {
        return (F - 32) / 1.8f;
    }

    /**
     * Issues one GET for the given coordinates. On success it parses, stores and redraws; on a
     * Volley error it only hides the spinner, so the saved values stay on screen.
     */
    public void fetchWeatherData(String latitude, String longitude) {
        Log.d("OutdoorFragment", "getWeatherData: ");
        clp.setVisibility(View.VISIBLE);
        // One queue serves every fetch of this screen; onDestroy stops it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(requireContext());

        // The coordinates are inserted verbatim through %s; for example, "48.85" and "2.35" give
        // "...weather?lat=48.85&lon=2.35&APPID=" followed by the key.
        String url = String.format(com.nortevo.services.ApiConfig.baseUrl + "/data/2.5/weather?lat=%s&lon=%s&APPID=", latitude, longitude) + "YOUR_OPENWEATHERMAP_APP_ID";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                clp.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);


                    // org.json's getString also returns numeric members as text; temp, feels_like,
                    // temp_min and temp_max are treated as Kelvin by storeWeatherFields.
                    String temp = jsonObject.getJSONObject("main").getString("temp");
                    String humidity = jsonObject.getJSONObject("main").getString("humidity");
                    String feels_like = jsonObject.getJSONObject("main").getString("feels_like");
                    String temp_min = jsonObject.getJSONObject("main").getString("temp_min");
                    String temp_max = jsonObject.getJSONObject("main").getString("temp_max");
                    String pressure = jsonObject.getJSONObject("main").getString("pressure");
                    String wind = jsonObject.getJSONObject("wind").getString("speed");
                    // Both the short description and the condition id come from the first element
                    // of the "weather" array.
                    String weatherDes = jsonObject.getJSONArray("weather").getJSONObject(0).getString("main");
                    String country = jsonObject.getJSONObject("sys").getString("country");
                    String sunrise = jsonObject.getJSONObject("sys").getString("sunrise");
                    String sunset = jsonObject.getJSONObject("sys").getString("sunset");
                    String location = jsonObject.getString("name");
                    String weatherConditionId = jsonObject.getJSONArray("weather").getJSONObject(0).getString("id");
                    // Sunrise and sunset are passed on as epoch seconds, and the request's own
                    // coordinates go along so they can be saved for later fallback.
                    storeWeatherFields(Float.parseFloat(temp), Float.parseFloat(humidity), weatherConditionId, Float.parseFloat(feels_like), Float.parseFloat(wind), pressure, weatherDes, country, location, Double.parseDouble(sunrise), Double.parseDouble(sunset), latitude, longitude, Float.parseFloat(temp_min), Float.parseFloat(temp_max));
                    // Must follow storeWeatherFields, because saveAndDisplayWeather reads the
                    // static fields and the fresh flag that it sets.
                    refreshWeatherViews();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                clp.setVisibility(View.GONE);

            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * The user can't cancel this dialog by back or by tapping outside it. OK opens the system
     * location settings and close only dismisses it. The layout must provide the ok and closeBtn
     * ids.
     */
    public void showGpsDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.gps_dialog);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(i);

            }
        });
        dialog.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The OK button opens this app's details page in system settings through a "package:" URI.
     * There the user can grant the permission after the prompt is no longer shown.
     */
    public void showPermissionSettingsDialog() {


        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.permissionsdialogsetting);
        dialog.setTitle(getResources().getString(R.string.permission));
        dialog.setCancelable(false);

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();


                // The tap can come after the fragment was detached, and requireContext would throw
                // then.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                requireContext().startActivity(i);

            }
        });
        dialog.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * If the activity is gone, it only unregisters. Otherwise it stores the fix and calls
     * checkLocationPermission, which re-reads the last known network location and runs
     * requestWeather. That call also registers the listener again, which the removeUpdates after
     * it undoes.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        Log.d("OutdoorFragment", "onLocationChanged: ");

        if (getActivity() == null) {
            locationManager.removeUpdates(this);
            return;
        }

        currentLocation = location;

        checkLocationPermission();
        locationManager.removeUpdates(this);
    }

    /**
     * Provider changes are ignored; GPS state is checked only in onRequestPermissionsResult.
     */
    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
    /**
     * Uses request code 1000, which onRequestPermissionsResult matches, and does nothing when
     * permission is already held. onCreateView calls it on every creation, so the prompt shows
     * while access is still missing.
     */
    public void requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            }, 1000);
            Log.d("OutdoorFragment", "requestLocationPermission: ");

        }


    }
    /**
     * Reads the hour and minute ints that storeWeatherFields saves. Before the first successful
     * fetch the key is absent, so the views keep their layout text.
     */
    public void showSunTimes() {


        if (!sp.contains("sunRiseHour")) {
            return;
        }


        try {
            int sunriseHour = sp.getInt("sunRiseHour", 6);
            int sunriseMin = sp.getInt("sunRiseMin", 17);
            int sunsetHour = sp.getInt("sunSetHour", 18);
            int sunsetMin = sp.getInt("sunSetMin", 12);
            // The minute is padded to two digits, e.g. 6 and 5 give "6:05".
            this.todaySunRise.setText(String.format("%d:%02d", sunriseHour, sunriseMin));
            this.todaySunSet.setText(String.format("%d:%02d", sunsetHour, sunsetMin));

        } catch (Exception e) {

            e.printStackTrace();


        }


    }

    /**
     * Chooses the image by prefix: "800" sun, "801"/"802" partly cloudy, "803"/"804" clouds, then
     * "2" storm, "3" light rain, "5" rain, "6" snow and "7" fog. Any other id leaves the image
     * unchanged. weatherIcon must be non-null.
     */
    public void updateWeatherIcon() {
        if (weatherIcon.startsWith("8")) {

            if (weatherIcon.startsWith("800")) {

                imv_fragment_today__weather.setImageResource(R.drawable.sun);
            } else if (weatherIcon.startsWith("801") || weatherIcon.startsWith("802")) {
                imv_fragment_today__weather.setImageResource(R.drawable.partly_cloudy_day);
            } else if (weatherIcon.startsWith("803") || weatherIcon.startsWith("804")) {
                imv_fragment_today__weather.setImageResource(R.drawable.clouds);
            }
        } else if (weatherIcon.startsWith("2")) {
            imv_fragment_today__weather.setImageResource(R.drawable.storm);
        } else if (weatherIcon.startsWith("3")) {
            imv_fragment_today__weather.setImageResource(R.drawable.little_rain);
        } else if (weatherIcon.startsWith("5")) {
            imv_fragment_today__weather.setImageResource(R.drawable.rain);
        } else if (weatherIcon.startsWith("6")) {

            imv_fragment_today__weather.setImageResource(R.drawable.snow);

        } else if (weatherIcon.startsWith("7")) {
            imv_fragment_today__weather.setImageResource(R.drawable.fog_day);
        }

    }

    /**
     * Assigning through "this." still writes the static fields. Each temperature is converted from
     * Kelvin; for example, a temp_max of 300 K becomes 26.85 °C. Sunrise and sunset are turned
     * into hour and minute in the default time zone and saved, together with the request's
     * coordinates.
     */
    public void storeWeatherFields(float temperatureInK, float humidity, String weatherId, float feelsLike, float windSpeed, String sPressure, String weatherDes, String weatherCountry, String weatherLocation, double sunriseTime, double sunsetTime, String lat, String lon, float tempMin, float tempMax) {
        this.temperatureInCelcius = this.kelvinToCelsius(temperatureInK);
        this.weatherHumidity = humidity;
        this.weatherIcon = weatherId;
        this.feelsLike = this.kelvinToCelsius(feelsLike);
        this.weatherTempMin = this.kelvinToCelsius(tempMin);

     this.weatherTempMax = this.kelvinToCelsius(tempMax);
        this.windSpeed = windSpeed;

        // Set before the preferences write, so a failure there still leaves the values marked as
        // fresh for saveAndDisplayWeather.
        isWeatherDataFreshForCurrentLoc = true;

        this.weatherPressure = sPressure;
        this.currentWeatherDes = weatherDes;
        this.weatherCountry = weatherCountry;
        this.weatherLocation = weatherLocation;
        try {


            SharedPreferences.Editor editor = this.requireContext().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).edit();

            // The cast binds to sunriseTime before the multiply, so seconds become milliseconds in
            // long arithmetic without int overflow.
            Date dateSunrise = new Date((long) sunriseTime * 1000);
            Date dateSunset = new Date((long) sunsetTime * 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateSunrise);
            int hourFromTime = calendar.get(Calendar.HOUR_OF_DAY);
            int minuteFromTime = calendar.get(Calendar.MINUTE);

            calendar.setTime(dateSunset);

            int sunSetHour = calendar.get(Calendar.HOUR_OF_DAY);

            int sunSetMinute = calendar.get(Calendar.MINUTE);
            editor.putInt("sunRiseHour", hourFromTime);
            editor.putInt("sunRiseMin", minuteFromTime);
            editor.putInt("sunSetHour", sunSetHour);
            editor.putInt("sunSetMin", sunSetMinute);
            // Saved so that requestWeather can still fetch for this place when no location fix is
            // available.
            editor.putString("lat", lat);
            editor.putString("lon", lon);

            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fix that never came leaves the location listener registered; it ends with the
        // screen, and so do the request queue's threads.
        locationManager.removeUpdates(this);
        if (requestQueue != null) requestQueue.stop();
    }

    /**
     * Written as "C" or "F"; getTemperatureUnit treats every value other than "C" as Fahrenheit.
     */
    public void saveUnitType(String unitType) {
        SharedPreferences.Editor editor = this.requireContext().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).edit();
        editor.putString("UNIT_TYPE", unitType);
        editor.apply();


    }

    /**
     * The order matters: views and sp must be ready before showSavedWeather draws the saved values
     * and checkLocationPermission may start a fetch. Without permission, the prompt opens and
     * onRequestPermissionsResult continues the flow.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_outdoor, container, false);

        // The activity is expected to be attached while the view is created.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        TextView celsiusUnitTV = root.findViewById(R.id.txv_fragment_today__C_unit);
        TextView fahrenheitUnitTV = root.findViewById(R.id.txv_fragment_today__F_unit);
        temperatureTV = root.findViewById(R.id.textView);
        tempUnitTV = root.findViewById(R.id.tempUnitTV);
        clp = root.findViewById(R.id.clp);
        updateTV = root.findViewById(R.id.updateTV);

        feelsLikeTV = root.findViewById(R.id.feelsLikeTV);
        todaySunSet = root.findViewById(R.id.tv_current_sunset);
        todaySunRise = root.findViewById(R.id.tv_current_sunrise);
        todayHumidity = root.findViewById(R.id.tv_current_humidity);
        todayPressure = root.findViewById(R.id.tv_current_pressure);
        imv_fragment_today__weather = root.findViewById(R.id.imv_fragment_today__weather);
        todayHighLowTemperature = root.findViewById(R.id.tv_current_high_low_temperature);
        txv_fragment_today__wind = root.findViewById(R.id.txv_fragment_today__wind);
        txv_fragment_today__descreption = root.findViewById(R.id.txv_fragment_today__descreption);
        locationTV = root.findViewById(R.id.locationTV);
        errorTV = root.findViewById(R.id.errorTV);

        ImageView lnl_fragment_today__refresh = root.findViewById(R.id.lnl_fragment_today__refresh);
        lnl_fragment_today__refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                scheduleRefresh();

            }
        });

        // With fresh data it reformats from the static fields. Otherwise, if the screen shows a
        // nonzero Fahrenheit value, only the views are converted: "70.6" gives (70.6 - 32) / 1.8 =
        // 21.44, shown as "21.4", while the stored temperature strings stay as they are. In any
        // other case it saves the unit and redraws the saved values.
        celsiusUnitTV.setOnClickListener(new View.OnClickListener() {
            private void toggleUnit() {
                if (isWeatherDataFreshForCurrentLoc) {

                    isCelsius = true;
                    saveAndDisplayWeather();
                    saveUnitType("C");

                } else if (!savedTemperature.equals("0") && savedTempUnit.contains("F")) {
                    // No fresh data: convert the saved values shown on screen


                    isCelsius = true;
                    saveUnitType("C");
                    temperatureTV.setText(String.format("%.1f", fahrenheitToCelsius(Float.parseFloat(savedTemperature))));
                    String feelsLikeText = String.format("%.1f", fahrenheitToCelsius(Float.parseFloat(savedFeelsLike)));
                    feelsLikeTV.setText("" + feelsLikeText + " " + "°C");
                    tempUnitTV.setText("°C");


                } else {
                    isCelsius = true;
                    saveUnitType("C");


                    showSavedWeather();


                }
            }

            // The unit change runs through AdManager.showAdAndRun, and any exception is only
            // printed.
            @Override
            public void onClick(View view) {
                try {
                    AdManager.getInstance(requireContext()).showAdAndRun(this::toggleUnit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Mirrors the Celsius button. When no fresh data exists, a Celsius value on screen is
        // converted in the views only; for example, "21.4" gives 9 * 21.4 / 5 + 32 = 70.52, shown
        // as "70.5".
        fahrenheitUnitTV.setOnClickListener(new View.OnClickListener() {

            private void toggleUnit() {
                if (isWeatherDataFreshForCurrentLoc) {

                    isCelsius = false;
                    saveAndDisplayWeather();
                    saveUnitType("F");

                } else if (!savedTemperature.equals("0") && savedTempUnit.contains("C")) {
                    // No fresh data: convert the saved values shown on screen


                    isCelsius = false;
                    saveUnitType("F");
                    temperatureTV.setText(String.format("%.1f", celsiusToFahrenheit(Float.parseFloat(savedTemperature))));
                    String feelsLikeText = String.format("%.1f", celsiusToFahrenheit(Float.parseFloat(savedFeelsLike)));
                    feelsLikeTV.setText("" + feelsLikeText + " " + "°F");
                    tempUnitTV.setText("°F");


                } else {
                    isCelsius = false;
                    saveUnitType("F");


                    showSavedWeather();


                }
            }

            @Override
            public void onClick(View view) {
                try {
                    AdManager.getInstance(requireContext()).showAdAndRun(this::toggleUnit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Otherwise isCelsius keeps its default of false, which means Fahrenheit.
        if (getTemperatureUnit() == TemperatureUnit.DEGREE) {
            isCelsius = true;
        }


        sp = requireContext().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);


        // Routes a tap by the exact text of the error view; a text that matches none of these
        // branches does nothing.
        errorTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (errorTV.getText().toString().equals("Something went wrong, Try again later!")) {


                    checkLocationPermission();


                } else if (errorTV.getText().toString().equals("Please enable your GPS to get updated weather data")) {

                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));


                } else if (errorTV.getText().toString().equals("Need Location permission, Click here to allow it")) {
                    requestLocationPermission();
                } else if (errorTV.getText().toString().equals("Click here to enable GPS to get updated location data")) {

                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        });

        // Opens the prompt first; checkLocationPermission below then either loads weather or shows
        // the permission message until the user answers.
        requestLocationPermission();
        showSavedWeather();
        checkLocationPermission();


        return root;
    }

    /**
     * Runs after each successful fetch. saveAndDisplayWeather persists and redraws, and
     * updateWeatherIcon then applies the id that storeWeatherFields took from the response.
     */
    public void refreshWeatherViews() {
        saveAndDisplayWeather();
        updateWeatherIcon();
    }


}
