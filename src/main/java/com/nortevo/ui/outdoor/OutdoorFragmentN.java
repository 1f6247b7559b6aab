/*
 * Shows the current outdoor weather for a saved or freshly located place and lets the user cycle
 * between Celsius, Fahrenheit and Kelvin. onCreateView restores the last reading from activity
 * preferences into the static Parameters fields, wires the views and calls loadWeather.
 * loadWeather then does one of three things: it schedules a delayed task for a reading under 40
 * minutes old, fetches by the stored "city-info" coordinates through Volley, or falls back to
 * checkLocationPermission, requestLocation and the location listener. saveWeatherData stores a
 * reading into Parameters and displayWeather renders it, while setLoading and showError share the
 * loading and errorShown flags that decide which views are visible; ending a load with
 * setLoading(false) also removes the location listener.
 */
package com.nortevo.ui.outdoor;

import a6.ApiOptions;
import a6.Api;
import a6.GoogleApiSettings;

import a7.TaskExecutors;
import a7.TaskListenerEntry;
import tasks.MainThreadExecutor;
import a7.ActivityListenerRegistry;
import tasks.TaskImpl;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.measurement.ListenerQueue;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.CityInfo;
import com.nortevo.models.OpenWeather.OpenWeatherModel;
import com.nortevo.models.Parameters;

import converters.TemperatureConverter;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import helpers.WeatherPreferences;

import i.h_2;

import androidx.core.content.res.ResourcesCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.listeners.DialogDismissListener;

import fragments.BaseFragment;

import listeners.DialogClickListener;
import listeners.InterstitialClickListener;
import listeners.LocationUpdateListener;
import listeners.OutdoorClickListener;
import listeners.WeatherResponseHandler;

import storage.ObjectStore;

import units.TemperatureUnit;

/**
 * Screen state is split between fields on this fragment and the static Parameters fields that
 * saveState persists; the view fields hold values only after onCreateView has run.
 */
public class OutdoorFragmentN extends BaseFragment {

    /**
     * Set once in onCreateView; showError, setLoading, setWeatherIcon and displayWeather all look
     * up views through it, so none of them may run before onCreateView.
     */
    public View rootView;
    public View detailLayout;
    public TextView humidityText;
    public FrameLayout celsiusButton;
    public FrameLayout fahrenheitButton;
    public FrameLayout kelvinButton;

    public TextView paramText;
    public TextView errorText;
    public LocationManager locationManager;
    public ObjectStore cityStorage;
    public TextView celsiusLabel;
    public TextView fahrenheitLabel;
    public TextView kelvinLabel;
    /**
     * The one permission this screen checks, requests and asks the rationale for.
     */
    public final String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;


    /**
     * Written only by setLoading; convertTemperatureUnit redraws only while this is false, so a
     * unit change made during a request is saved but not drawn until displayWeather runs again.
     */
    public boolean loading = false;

    /**
     * Reset to 0 in onCreate; loadWeather lets a forced call skip the recent-reading path only
     * while this is at most 2, so at 3 a forced call within 40 minutes takes the delayed-task path
     * again.
     */
    public int retryCount = 0;


    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Set by showError and cleared when a new location or weather request starts; while true,
     * setLoading shows the error text instead of the weather views, displayWeather draws nothing,
     * and loadWeather never takes the recent-reading path.
     */
    public boolean errorShown = false;
    public final TemperatureConverter temperatureConverter = new TemperatureConverter(13);

    /**
     * Named preferences file, distinct from the activity's own getPreferences file that holds the
     * last reading.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Created lazily by the first fetchWeather and reused for later fetches; onDestroy stops it.
     */
    public RequestQueue requestQueue;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new fragment instance starts with a zero retry count, so forced reloads again
        // bypass the recent-reading path.
        retryCount = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false because the fragment host adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_outdoor_new, container, false);

        // This file holds the isHpa, isMiles and is24Hour flags read in displayWeather.
        sharedPreferences = requireActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
        detailLayout = rootView.findViewById(R.id.layout_detail);
        humidityText = rootView.findViewById(R.id.txtHumidity);
        h_2 activity = requireActivity();
        // A stored type of 1 or a missing value gives DEGREE, 2 gives KELVIN and 3 gives
        // FEHRENHEIT; any other number also falls back to DEGREE.
        int temperatureType = activity.getPreferences(Context.MODE_PRIVATE)
                .getInt(activity.getString(R.string.param_default_temperature_type), 1);
        TemperatureUnit defaultUnit = TemperatureUnit.DEGREE;
        if (temperatureType == 2) {
            defaultUnit = TemperatureUnit.KELVIN;
        } else if (temperatureType == 3) {
            defaultUnit = TemperatureUnit.FEHRENHEIT;
        }
        Parameters.DefaultTemperatureType = defaultUnit;

        // The fallback measure time is ten hours back, so with no saved time the age test in
        // loadWeather sees about 600 minutes, well over 40, and a real request is made.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, -10);
        try {
            SimpleDateFormat parseFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            String defaultValue = parseFormat.format(calendar.getTime());
            SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
            // The default and the stored value use the same MM/dd/yyyy HH:mm:ss pattern; a stored
            // string that does not parse lands in the catch and gets the same ten-hours-back time.
            String dateStr = prefs.getString(activity.getString(R.string.param_last_measure_time), defaultValue);
            Parameters.LastMeasureTime = parseFormat.parse(dateStr);
        } catch (ParseException e) {
            Parameters.LastMeasureTime = calendar.getTime();
        }
        // Restores the rest of the last reading; integer fields default to 0 and text fields to
        // the empty string when nothing was saved.
        Parameters.LastTemperature = WeatherPreferences.readFloat(activity, R.string.param_last_temperature);
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        Parameters.LastHumidity = sharedPref.getInt(activity.getString(R.string.param_last_humidity), 0);
        Parameters.LastFeelsLike = WeatherPreferences.readFloat(activity, R.string.param_last_feels_like);
        Parameters.LastPressure = sharedPref.getInt(activity.getString(R.string.param_last_pressure), 0);
        Parameters.windSpeed = WeatherPreferences.readFloat(activity, R.string.param_last_feels_wind).floatValue();
        Parameters.windDirection = WeatherPreferences.readFloat(activity, R.string.param_last_feels_wind_direction).floatValue();
        Parameters.sunrise = sharedPref.getInt(activity.getString(R.string.param_last_feels_sunrise), 0);
        Parameters.sunset = sharedPref.getInt(activity.getString(R.string.param_last_feels_sunset), 0);
        Parameters.visibility = sharedPref.getInt(activity.getString(R.string.param_last_visibility), 0);
        Parameters.LastWeatherIcon = sharedPref.getString(activity.getString(R.string.param_last_weather_icon), "");
        Parameters.weatherDes = sharedPref.getString(activity.getString(R.string.param_last_weather_des), "");
        Parameters.RequestNumber= sharedPref.getInt(activity.getString(R.string.param_request_number), 0);


        celsiusButton = rootView.findViewById(R.id.btn_cls);
        fahrenheitButton = rootView.findViewById(R.id.btn_frn);
        kelvinButton = rootView.findViewById(R.id.btn_klvn);


        TextView temperatureText = rootView.findViewById(R.id.txtTemperature);

        ImageView refreshBtn = rootView.findViewById(R.id.refreshBtn);
        ImageView locBtn = rootView.findViewById(R.id.locBtn);
        paramText = rootView.findViewById(R.id.txtParam);


        celsiusLabel = rootView.findViewById(R.id.cColor);
        fahrenheitLabel = rootView.findViewById(R.id.fColor);
        kelvinLabel = rootView.findViewById(R.id.kColor);

        errorText = rootView.findViewById(R.id.txtErrorMessage);

        // Each view gets an OutdoorClickListener bound to this fragment with its own numeric code;
        // the temperature and unit texts share code 2.
        temperatureText.setOnClickListener(new OutdoorClickListener(this, 2));
        paramText.setOnClickListener(new OutdoorClickListener(this, 2));
        rootView.findViewById(R.id.sevenDayBtn).setOnClickListener(new OutdoorClickListener(this, 3));

        // cityStorage and locationManager must exist before loadWeather below, which reads the
        // "city-info" record and may go on to requestLocation.
        cityStorage = new ObjectStore(requireActivity());
        errorText.setOnClickListener(new OutdoorClickListener(this, 4));
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);


        // Starts with force false, so a reading under 40 minutes old with no error shown takes the
        // delayed-task path instead of a request.
        loadWeather(false);

        refreshBtn.setOnClickListener(new OutdoorClickListener(this, 5));
        locBtn.setOnClickListener(new OutdoorClickListener(this, 6));

        celsiusButton.setOnClickListener(new OutdoorClickListener(this, 7));
        fahrenheitButton.setOnClickListener(new OutdoorClickListener(this,0));
        kelvinButton.setOnClickListener(new OutdoorClickListener(this,1));

        return rootView;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 2 is the request code that checkLocationPermission passes to
            // requestPermissions.
            case 2:
                // An empty grantResults array, as Android delivers for an interrupted request, is
                // treated like a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    requestLocation();

                } else {
                    if (getActivity() != null) {

                        // The error comes first, then setLoading(false), so errorShown is already
                        // true and setLoading shows the error text rather than the weather views.
                        showError(R.string.alert_gps_permission);
                        setLoading(false);

                        // The rationale check runs for the requested permission. True opens the dialog
                        // with the OK button; false swaps it for the settings button.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), this.locationPermission)) {
                            showPermissionDialog("");
                        } else {
                            if (getActivity() != null) {
                                showPermissionDialog("Settings");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void requestLocation() {
        try {

            // A new attempt clears the error flag so a later setLoading(false) shows the weather
            // views unless another error is raised.
            errorShown = false;
            int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), this.locationPermission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

                // With both providers off, the error is shown and requestFreshLocation is started,
                // but control still falls through to the two update requests below;
                // setLoading(false) runs before them, so its removeUpdates call does not cancel
                // them.
                if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                    setLoading(false);
                    showError(R.string.alert_gps_enable);
                    requestFreshLocation();
                }
                // Asks for updates at most every 3000 ms with no minimum distance. They keep
                // running until setLoading(false) or onDestroy removes locationListener.
                this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 0.0F, locationListener);
                this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000L, 0.0F, locationListener);
            } else {
                showError(R.string.alert_gps_permission);
                setLoading(false);
            }
        } catch (Exception e) {
            // For example a device without a GPS provider: the request error ends the loading.
            e.printStackTrace();
            showError(R.string.alert_request_error);
            setLoading(false);
        }
    }

    /**
     * One listener instance bound to this fragment serves both providers, so a single
     * removeUpdates in setLoading or onDestroy cancels both.
     */
    public final LocationUpdateListener locationListener = new LocationUpdateListener(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates still waiting for a fix, e.g. with both providers off, end with the screen, and
        // so do the request queue's threads.
        locationManager.removeUpdates(locationListener);
        // The queue exists only after a fetchWeather call, hence the null check.
        if (requestQueue != null) requestQueue.stop();
    }

    /**
     * onCreateView and onActivityResult pass force as false; with true, a recent reading is
     * bypassed while retryCount is at most 2.
     */
    public final void loadWeather(boolean force) {


        // Reads the saved place; a null record skips the age test and, when online, goes straight
        // to the location path.
        CityInfo cityInfo = cityStorage.getObject("city-info", CityInfo.class, null);
        if (cityInfo != null) {
            double MILLIS_PER_MINUTE = 60 * 1000;
            // Whole minutes since the last measurement, rounded down by integer division: a
            // reading taken 40 min 59 s ago gives 40 and still counts as recent, while 41 minutes
            // does not.
            long minDiff = (Calendar.getInstance().getTime().getTime() - Parameters.LastMeasureTime.getTime()) / (long) MILLIS_PER_MINUTE;

            // No new request while the last measurement is at most 40 minutes old
            if (minDiff <= 40 && (!force || retryCount > 2) && !errorShown) {


                // The progress view is shown first; the posted a8.LastWeatherTask, built with
                // argument 16, runs on this thread's looper one second later.
                setLoading(true);
                Handler handler = new Handler();
                handler.postDelayed(new a8.LastWeatherTask(this, 16), 1000);

                return;
            }
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo can return null with no network, which is handled the same as being
        // offline.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            errorShown = false;
            // Missing coordinates or an empty latitude send the call to the device location path
            // instead.
            if (cityInfo == null || cityInfo.getLat() == null || cityInfo.getLng() == null || cityInfo.getLat().isEmpty()) {
                checkLocationPermission();
                return;
            }
            // Coordinates are stored as strings by saveCityFromResponse; a value that does not
            // parse as a double also falls back to the location path.
            try {
                double lat = Double.parseDouble(cityInfo.getLat());
                double lng = Double.parseDouble(cityInfo.getLng());
                fetchWeather(lat, lng);
            } catch (Exception e) {
                checkLocationPermission();
            }
        } else {
            showError(R.string.alert_network_failed);
            setLoading(false);
        }
    }

    /**
     * Reads the unit from the text that displayWeather put in paramText, so it depends on that
     * text being exactly "°C" or "°F"; anything else, including text not yet drawn, highlights the
     * Kelvin button. Each branch gives the chosen button the fill background and tv_color text,
     * and the other two the border background and white text.
     */
    public final void updateTemperatureButtons() {
        String selectedTemp = paramText.getText().toString();
        if (selectedTemp.equals("°C")) {
            celsiusLabel.setTextColor(requireContext().getColor(R.color.tv_color));
            fahrenheitLabel.setTextColor(requireContext().getColor(R.color.white));
            kelvinLabel.setTextColor(requireContext().getColor(R.color.white));
            celsiusButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_fill,null));
            fahrenheitButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_border,null));
            kelvinButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_border,null));

        } else if (selectedTemp.equals("°F")) {
            celsiusLabel.setTextColor(requireContext().getColor(R.color.white));
            fahrenheitLabel.setTextColor(requireContext().getColor(R.color.tv_color));
            kelvinLabel.setTextColor(requireContext().getColor(R.color.white));
            celsiusButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_border,null));
            fahrenheitButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_fill,null));
            kelvinButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_border,null));

        } else {
            celsiusLabel.setTextColor(requireContext().getColor(R.color.white));
            fahrenheitLabel.setTextColor(requireContext().getColor(R.color.white));
            kelvinLabel.setTextColor(requireContext().getColor(R.color.tv_color));
            celsiusButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_border,null));
            fahrenheitButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_border,null));
            kelvinButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.bg_fill,null));

        }
    }

    /**
     * Moves to the next unit in the cycle, converts the stored temperature and feels-like values
     * from the old unit to the new one, persists the state, and redraws only when no request is
     * running.
     */
    public final void convertTemperatureUnit() {

        h_2 activity = requireActivity();
        // Cycles °C -> °F -> K -> °C
        HashMap map = new HashMap();
        map.put(TemperatureUnit.DEGREE, TemperatureUnit.FEHRENHEIT);
        map.put(TemperatureUnit.FEHRENHEIT, TemperatureUnit.KELVIN);
        map.put(TemperatureUnit.KELVIN, TemperatureUnit.DEGREE);


        TemperatureUnit fromTemp = Parameters.DefaultTemperatureType;
        // All three units appear as values in the map, so any of them is replaced by its
        // successor, e.g. KELVIN becomes DEGREE; a unit outside the map would stay unchanged.
        TemperatureUnit temperatureUnit = map.containsValue(fromTemp) ? (TemperatureUnit) map.get(fromTemp) : fromTemp;

        // Only temperature and feels-like depend on the unit; humidity, pressure and wind are left
        // as they are.
        Parameters.LastTemperature = (float) TemperatureConverter.convert(Parameters.LastTemperature, fromTemp, temperatureUnit);
        Parameters.LastFeelsLike = (float) TemperatureConverter.convert(Parameters.LastFeelsLike, fromTemp, temperatureUnit);
        Parameters.DefaultTemperatureType = temperatureUnit;
        // Saved before redrawing so the new unit persists even when the redraw is skipped because
        // loading is true.
        Parameters.saveState(activity);
        if (!loading) {
            this.displayWeather(Parameters.LastTemperature, Parameters.LastHumidity, Parameters.LastWeatherIcon, Parameters.LastFeelsLike, Parameters.LastPressure, Parameters.windSpeed, Parameters.sunrise, Parameters.sunset, Parameters.weatherDes, Parameters.visibility, Parameters.windDirection, Parameters.mainId);
        }

    }

    /**
     * Builds a request with priority 100 and a 2500 ms interval, wraps it in a
     * LocationSettingsRequest and sends it through a settings client created for the activity,
     * then attaches two listeners on the main-thread executor.
     */
    public final void requestFreshLocation() {
        LocationRequest locationRequest = LocationRequest.create();
        // The priority value goes through validation before being written directly into the
        // request field.
        t6.PriorityChecks.validate(100);
        locationRequest.priority = 100;
        locationRequest.i();
        locationRequest.setInterval(2500L);
        ArrayList arrayList = new ArrayList();
        arrayList.add(locationRequest);
        h_2 baseContext = requireActivity();
        a6.NoOptions noOptions = ApiOptions.NO_OPTIONS;
        GoogleApiSettings defaultSettings = GoogleApiSettings.DEFAULT_SETTINGS;
        Api settingsApi = p6.SettingsClient.API;
        a6.GoogleApi settingsClient = new p6.SettingsClient(baseContext, baseContext, settingsApi, noOptions, defaultSettings);
        // The request list holds this single LocationRequest; both boolean flags are false.
        t6.LocationSettingsRequest locationSettingsRequest = new t6.LocationSettingsRequest(arrayList, false, false);
        apicall.ApiCallBuilder callBuilder = new apicall.ApiCallBuilder();
        callBuilder.autoResolveMissingFeatures = true;
        callBuilder.execute = new z3.RemoteCall(locationSettingsRequest, 29);
        callBuilder.methodKey = 2426;
        // Checks the location settings; both listeners are bound to the activity
        TaskImpl<Object> settingsTask = settingsClient.doApiCall(0, callBuilder.build());
        h_2 listenerActivity = requireActivity();
        com.google.firebase.NoOpListener completionListener = new com.google.firebase.NoOpListener(25);
        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        // The entry goes both to the task's listener queue and to the activity's registry,
        // followed by flushIfComplete; the response entry below repeats the same three steps.
        TaskListenerEntry completionEntry = new TaskListenerEntry(executor, completionListener);
        ListenerQueue listenerQueue = settingsTask.listenerQueue;
        listenerQueue.add(completionEntry);
        ActivityListenerRegistry.forActivity(listenerActivity).add(completionEntry);
        settingsTask.flushIfComplete();

        h_2 baseActivity = requireActivity();

        // The second listener is a WeatherResponseHandler bound to this fragment, the same handler
        // type fetchWeather uses for its Volley results.
        WeatherResponseHandler weatherResponseHandler = new WeatherResponseHandler(this);
        TaskListenerEntry responseEntry = new TaskListenerEntry(executor, weatherResponseHandler);
        listenerQueue.add(responseEntry);
        ActivityListenerRegistry.forActivity(baseActivity).add(responseEntry);
        settingsTask.flushIfComplete();
    }

    /**
     * Turns loading on first so the progress view covers the permission prompt or the wait for a
     * location.
     */
    public final void checkLocationPermission() {
        setLoading(true);
        int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), this.locationPermission);
        // With the permission granted, requestLocation starts the provider updates directly.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

            requestLocation();
        } else {
            // When a rationale should be shown, requestLocation runs without the permission and shows the
            // permission error there.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), this.locationPermission)) {

                requestLocation();
            } else {

                // The answer arrives in onRequestPermissionsResult under request code 2.
                String[] permissions = new String[]{this.locationPermission};
                requestPermissions(permissions, 2);
            }
        }
    }


    /**
     * Sets errorShown before changing the text, so a following setLoading(false) keeps the error
     * visible; the view is looked up again through rootView rather than the errorText field.
     */
    public final void showError(int errorMessage) {
        this.errorShown = true;
        TextView errorText = rootView.findViewById(R.id.txtErrorMessage);
        errorText.setText(errorMessage);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * The type "Settings" hides the OK button, shows the settings button and swaps in the
     * app-settings description; any other value, such as the empty string from
     * onRequestPermissionsResult, keeps the layout's default buttons and text.
     */
    public final void showPermissionDialog(String type) {
        final Dialog permissionDialog = new Dialog(requireActivity());
        permissionDialog.setContentView(R.layout.permissionsdialog);
        String permissionText = requireContext().getString(R.string.permission);
        permissionDialog.setTitle(permissionText);
        // Not cancelable, so back or an outside touch does not close it; only the three wired
        // buttons act on it.
        permissionDialog.setCancelable(false);

        Window window = permissionDialog.getWindow();
        // A transparent background and MATCH_PARENT for both sizes, so the layout fills the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (type.equals("Settings")) {
            View okButton = permissionDialog.findViewById(R.id.ok);
            okButton.setVisibility(View.GONE);
            View settingsButton = permissionDialog.findViewById(R.id.settings);
            settingsButton.setVisibility(View.VISIBLE);
            TextView permissionDesTV = permissionDialog.findViewById(R.id.permission_des);
            String description = requireContext().getString(R.string.you_have_to_approve_this_permission_from_app_settings_on_your_device);
            permissionDesTV.setText(description);
        }
        // All three buttons get listeners even when hidden; OK and settings use
        // DialogClickListener with codes 0 and 1, and cancel uses DialogDismissListener.
        permissionDialog.findViewById(R.id.ok)
                .setOnClickListener(new DialogClickListener(0, this, permissionDialog));
        permissionDialog.findViewById(R.id.cancelBtn)
                .setOnClickListener(new DialogDismissListener(permissionDialog, 1));
        permissionDialog.findViewById(R.id.settings)
                .setOnClickListener(new DialogClickListener(1, this, permissionDialog));
        permissionDialog.show();
    }


    /**
     * Starts a GET for the given coordinates; the result reaches the response listeners, not a
     * return value.
     */
    public final void fetchWeather(double lat, double lng) {

        h_2 context = getActivity();
        // Without isAdded() or getActivity(), the call returns before setLoading, leaving the view state as it
        // was.
        if (!isAdded() || context == null) {
            return;
        }

        // Loading starts and the error flag clears before the request, so a later successful
        // render shows the weather views.
        setLoading(true);
        this.errorShown = false;

        // The doubles are concatenated with Java's default formatting, e.g. 40.5 and -3.25 give
        // lat=40.5&lon=-3.25.
        String apiUrl = com.nortevo.services.ApiConfig.baseUrl + "/data/2.5/weather?lat=" + lat + "&lon=" + lng + "&APPID=";


        WeatherResponseHandler weatherResponseHandler = new WeatherResponseHandler(this);

        WeatherResponseHandler errorHandler = new WeatherResponseHandler(this);
        StringRequest weatherRequest = new StringRequest(Request.Method.GET, apiUrl.concat("YOUR_OPENWEATHER_API_KEY"), weatherResponseHandler, errorHandler);
        // One Volley queue serves every fetch of this screen; onDestroy stops it. Success and
        // failure each go to their own WeatherResponseHandler bound to this fragment.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(weatherRequest);

    }


    /**
     * Copies a new reading into Parameters, stamps LastMeasureTime with the current time and
     * persists everything; that stamp is what makes loadWeather treat the reading as recent for
     * the next 40 minutes. RequestNumber and DefaultTemperatureType are left untouched.
     */
    public final void saveWeatherData(float currentTemperature,
                                 int humidity,
                                 String weatherIcon,
                                 float feelsLike,
                                 int pressure,
                                 double windSpeed,
                                 int sunrise,
                                 int sunset,
                                 String weatherDescription,
                                 int visibility,
                                 double windDirection,
                                 int mainId) {

        Parameters.LastTemperature = currentTemperature;
        Parameters.LastHumidity = humidity;
        Parameters.LastWeatherIcon = weatherIcon;
        Parameters.LastFeelsLike = feelsLike;
        Parameters.LastPressure = pressure;
        Parameters.windSpeed = windSpeed;
        Parameters.windDirection = windDirection;
        Parameters.sunrise = sunrise;
        Parameters.sunset = sunset;
        Parameters.mainId = mainId;
        Parameters.visibility = visibility;
        Parameters.weatherDes = weatherDescription;

        Parameters.LastMeasureTime = Calendar.getInstance().getTime();

        Parameters.saveState(getActivity());
    }


    /**
     * Loading on shows the progress view and hides the error; loading off hides the progress view
     * and shows either the weather views or the error text according to errorShown.
     */
    public final void setLoading(boolean isLoading) {
        View imageView = rootView.findViewById(R.id.imgWeather);
        TextView temperatureText = rootView.findViewById(R.id.txtTemperature);
        TextView weatherDescription = rootView.findViewById(R.id.weatherDesTV);
        TextView paramText = rootView.findViewById(R.id.txtParam);
        View progressBar = rootView.findViewById(R.id.wangAvi);
        TextView errorText = rootView.findViewById(R.id.txtErrorMessage);
        loading = isLoading;

        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            // Ending a load for any reason, success or error, stops location updates through the
            // shared listener.
            locationManager.removeUpdates(locationListener);
            if (!errorShown) {
                imageView.setVisibility(View.VISIBLE);
                temperatureText.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
                weatherDescription.setVisibility(View.VISIBLE);
                paramText.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
            } else {
                errorText.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the OpenWeather icon code by its two-digit prefix, so the day and night forms "10d"
     * and "10n" both give the rain image; 03 and 04 share the clouds image, and any prefix not
     * listed, e.g. "50d" or the empty restored default, gets fog_day.
     */
    public final void setWeatherIcon(String iconCode) {
        ImageView imageView = rootView.findViewById(R.id.imgWeather);

        if (iconCode.startsWith("01")) {

            imageView.setImageResource(R.drawable.sun);


        } else if (iconCode.startsWith("02")) {

            imageView.setImageResource(R.drawable.partly_cloudy_day);


        } else if (iconCode.startsWith("03")) {

            imageView.setImageResource(R.drawable.clouds);


        } else if (iconCode.startsWith("04")) {

            imageView.setImageResource(R.drawable.clouds);


        } else if (iconCode.startsWith("09")) {

            imageView.setImageResource(R.drawable.little_rain);


        } else if (iconCode.startsWith("10")) {

            imageView.setImageResource(R.drawable.rain);


        } else if (iconCode.startsWith("11")) {

            imageView.setImageResource(R.drawable.storm);


        } else if (iconCode.startsWith("13")) {

            imageView.setImageResource(R.drawable.snow);


        } else {

            imageView.setImageResource(R.drawable.fog_day);
        }
    }

    /**
     * Returns without touching anything if the fragment is detached; otherwise it ends loading,
     * writes every value into its view using the user's unit, pressure, distance and clock
     * settings unless an error is shown, and finally persists Parameters.
     */
    public final void displayWeather(float currentTemperature,
                                final int humidity,
                                String weatherIcon,
                                float feelsLike,
                                int pressure,
                                double windSpeed,
                                int sunrise,
                                int sunset,
                                String weatherDescription,
                                int visibility,
                                double windDirection,
                                int mainID) {

        h_2 context = getActivity();
        if (!isAdded() || context == null) {
            return;
        }

        // setLoading(false) runs before the error check, so an error case also leaves the progress
        // view hidden.
        this.setLoading(false);

        if (!this.errorShown && isAdded()) {

            try {
                TextView txvWindView = rootView.findViewById(R.id.txv_fragment_today__wind);
                TextView feelsLikeView = rootView.findViewById(R.id.feelsLikeTV);

                TextView pressureView = rootView.findViewById(R.id.tv_current_pressure);
                TextView tvCurrentRise = rootView.findViewById(R.id.tv_current_sunrise);
                TextView tvCurrentSet = rootView.findViewById(R.id.tv_current_sunset);
                TextView currentCondition = rootView.findViewById(R.id.weatherDesTV);
                TextView tvVisibility = rootView.findViewById(R.id.tv_visibility);
                TextView tvDirection = rootView.findViewById(R.id.tv_direction);
                TextView locationTextView = rootView.findViewById(R.id.locationTV);
                LinearLayout windDirectionLayout = rootView.findViewById(R.id.windDirectionLayout);


                TextView temperatureText = rootView.findViewById(R.id.txtTemperature);

                // %.1f uses the default locale, so the decimal separator may be a comma; 21.36
                // shows as 21.4.
                temperatureText.setText(String.format("%.1f", currentTemperature));

                // The direction is truncated to whole degrees, e.g. 247.8 shows as 247°.
                tvDirection.setText(((int) windDirection) + "°");
                // The same whole-degree value and the raw speed go to the listener on the
                // direction row.
                windDirectionLayout.setOnClickListener(new InterstitialClickListener(this, windSpeed, (int) windDirection));
                paramText.setText(Parameters.DefaultTemperatureType.toString());


                // A non-empty text for mainID wins; an empty result falls back to the description
                // from the response.
                String desc = com.bumptech.glide.WeatherConditionText.conditionText(requireActivity(), mainID);

                if (desc.isEmpty()) {
                    currentCondition.setText(weatherDescription);
                } else {
                    currentCondition.setText(desc);

                }


                // The place name comes from the saved "city-info" record, not from the arguments.
                CityInfo cityInfo = cityStorage.getObject("city-info", CityInfo.class, null);
                locationTextView.setText(cityInfo.getName() + ", " + cityInfo.getCountry());


                errorText.setVisibility(View.GONE);


                feelsLikeView.setText(String.format("%.1f", feelsLike) + " " + Parameters.DefaultTemperatureType.toString());
                humidityText.setText(String.format("%d %%", humidity));

                setWeatherIcon(weatherIcon);

                // Each preference defaults to true, so with nothing saved the screen shows hPa,
                // mph and miles, and 24-hour times.
                if (sharedPreferences.getBoolean("isHpa", true)) {
                    pressureView.setText(String.format("%d hPa", pressure));
                } else {
                    // Dividing by 33.864 turns hPa into inHg, e.g. 1013 hPa gives 29.9 inHg.
                    pressureView.setText(String.format("%.1f", (double) pressure / 33.864) + " inHg");
                }

                if (sharedPreferences.getBoolean("isMiles", true)) {
                    // The factors treat windSpeed as metres per second: 5 m/s gives 11.2 mph here
                    // or 18.0 km/h below.
                    txvWindView.setText(String.format("%.1f", windSpeed * 2.236936292054402) + " mph");
                    // Visibility up to 1000 m is shown in whole metres and above that it is
                    // converted, e.g. 10000 m gives 6.2 mi, while exactly 1000 stays "1000 m".
                    String visibilityText = visibility > 1000 ? String.format("%.1f", (float) (visibility * 0.000621371192)) + " mi" : visibility + " m";

                    tvVisibility.setText(visibilityText);
                } else {
                    txvWindView.setText(String.format("%.1f", (windSpeed) * 3.6) + " km/h");
                    // Same threshold in metric: 8500 m gives 8.5 km.
                    String visibilityText = visibility > 1000 ? String.format("%.1f", visibility / 1000f) + " km" : visibility + " m";

                    tvVisibility.setText(visibilityText);
                }


                // sunrise and sunset are seconds since the epoch; multiplying by 1000L in long
                // arithmetic gives milliseconds without int overflow, and the times are formatted
                // in the device's time zone.
                if (sharedPreferences.getBoolean("is24Hour", true)) {
                    Date sunriseDate = new Date(sunrise * 1000L);
                    String sunriseText = DateFormat.format("HH.mm", sunriseDate.getTime()).toString();
                    Date sunsetTime = new Date(sunset * 1000L);
                    String sunsetText = DateFormat.format("HH.mm", sunsetTime.getTime()).toString();

                    tvCurrentRise.setText(sunriseText);
                    tvCurrentSet.setText(sunsetText);
                } else {
                    Date sunriseDate = new Date(sunrise * 1000L);
                    // "hh.mm aa" gives a 12-hour time with an AM/PM marker.
                    String sunriseText = DateFormat.format("hh.mm aa", sunriseDate.getTime()).toString();
                    Date sunsetTime = new Date(sunset * 1000L);
                    String sunsetText = DateFormat.format("hh.mm aa", sunsetTime.getTime()).toString();
                    tvCurrentRise.setText(sunriseText);
                    tvCurrentSet.setText(sunsetText);
                }

                // Runs after paramText has been set above, since it reads the unit from that text.
                updateTemperatureButtons();

            } catch (Exception e) {
                // Any failure while filling the views is reported as a toast with the exception's
                // text instead of ending the screen.
                Toast.makeText(requireActivity(), String.valueOf(e), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }


        // Persists even when the error branch skipped drawing.
        Parameters.saveState(requireActivity());
    }


    /**
     * Stores the response's place as the new "city-info" record, writing the coordinates as
     * strings that loadWeather later parses back with Double.parseDouble; the id is narrowed to
     * int.
     */
    public final void saveCityFromResponse(OpenWeatherModel openWeather) {

        CityInfo cityInfo = new CityInfo();
        cityInfo.setCountry(openWeather.sys.country);
        cityInfo.setId((int) openWeather.id);
        cityInfo.setName(openWeather.name);
        cityInfo.setLat(String.valueOf(openWeather.coord.lat));
        cityInfo.setLng(String.valueOf(openWeather.coord.lon));
        cityStorage.putObject(cityInfo, "city-info");

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isChanged;
        boolean isLocationChanged;
        // Only request code 88 with a result intent is handled; everything else returns at once.
        if (requestCode != 88 || data == null) {
            return;
        }

        isChanged = data.getBooleanExtra("isChange", false);

        isLocationChanged = data.getBooleanExtra("newLoc", false);
        // "isChange" reloads without force, so a recent reading is not refetched; "newLoc" can
        // additionally start a fetch, and both may run for the same result.
        if (isChanged) {
            loadWeather(false);
        }
        if (isLocationChanged) {
            // A missing coordinate extra becomes Double.MAX_VALUE and is passed to fetchWeather as
            // it is.
            double newLat = data.getDoubleExtra("lat", Double.MAX_VALUE);
            double newLon = data.getDoubleExtra("lon", Double.MAX_VALUE);
            String newCityName = data.getStringExtra("cityName");
            CityInfo cityInfo = cityStorage.getObject("city-info", CityInfo.class, null);
            // No fetch when the new name is missing or equals the saved city's name; otherwise the
            // new coordinates are requested, even if no record is saved.
            if (newCityName == null || (cityInfo != null && newCityName.equals(cityInfo.getName()))) {
                return;
            }
            fetchWeather(newLat, newLon);
        }
    }


}
