/*
 * Shows a multi-day forecast for one city: current temperature and description at the top, a
 * horizontal hourly strip, and a vertical daily list that a posted task fills later. onCreate
 * reads the unit and city name from intent extras and the coordinates from stored city info. It
 * binds any cached forecast first, then requests fresh data through Retrofit when the cache is
 * missing, unusable, older than an hour or for another city. The request callback and click
 * listeners get the activity itself, and showError picks a snackbar by HTTP status.
 * bindWeatherData needs the views, degreeType and is24Hour that onCreate sets.
 */
package com.nortevo.days_forecast;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import callback.ForecastCallback;

import com.bumptech.glide.WeatherConditionText;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.CityInfo;
import com.nortevo.models.fivedayweather.ItemHourly;
import com.nortevo.models.fivedayweather.WeatherData;
import com.nortevo.services.RetrofitInterface;

import forecast.CloseClickListener;
import forecast.HourlyAdapter;
import forecast.SevenDayClickListener;
import app.background.ForecastDaysTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ui.SnackbarHelper;

import storage.ObjectStore;

import util.RetrofitClient;

public class SevenDayActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public TextView tempView;
    public TextView descView;
    public RecyclerView recyclerView;
    public RecyclerView recyclerViewHourly;
    public ObjectStore storage;
    public Boolean is24Hour;
    public String degreeType;
    public String cityName;
    public View loadingView;
    public TextView cityView;
    /**
     * Coordinates stay strings, copied unchanged from the stored city info and passed as-is to
     * getWeatherData; they are null until onCreate reaches the city branch.
     */
    public String lat;
    public String lon;

    /**
     * Chooses the message by HTTP status: 404 and 401 each get their own text and return early,
     * and every other code, such as 0 or 500, falls through to the network-failure snackbar with a
     * retry action. Every snackbar anchors on tempView, so the views must already be bound.
     */
    public static void showError(SevenDayActivity activity, int responseCode) {
        if (responseCode == 404) {
            SnackbarHelper snackbar = SnackbarHelper.make(activity.tempView);
            snackbar.text = activity.getString(R.string.no_city_found_message);
            snackbar.duration = -1;
            snackbar.showError();

            return;
        }

        // Only this case sets explicit colors and offers a close action instead of retry.
        if (responseCode == 401) {
            SnackbarHelper snackbar = SnackbarHelper.make(activity.tempView);
            snackbar.text = activity.getString(R.string.invalid_api_key_message);
            snackbar.duration = -2;
            snackbar.actionText = activity.getString(R.string.info_close);
            snackbar.actionListener = new CloseClickListener(0);
            snackbar.backgroundColor = Color.RED;
            snackbar.textColor = Color.WHITE;
            snackbar.actionTextColor = Color.WHITE;
            snackbar.show();

            return;
        }

        SnackbarHelper snackbar = SnackbarHelper.make(activity.tempView);
        snackbar.text = activity.getString(R.string.alert_network_failed);
        snackbar.duration = -1;
        snackbar.actionText = activity.getResources().getString(R.string.retry_label);
        snackbar.actionTextColor = -16777217;
        // The retry listener gets the activity with mode 1, while the back button uses mode 0.
        snackbar.actionListener = new SevenDayClickListener(activity, 1);
        snackbar.showError();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_day);
        storage = new ObjectStore(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerViewHourly = findViewById(R.id.recyclerViewHourly);
        tempView = findViewById(R.id.textViewTemp);
        descView = findViewById(R.id.textViewDesc);
        loadingView = findViewById(R.id.wangAvi);
        cityView = findViewById(R.id.city);
        // A missing preference means 24-hour display.
        is24Hour = getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).getBoolean("is24Hour", true);
        // The daily list scrolls vertically and the hourly strip horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewHourly.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            try {
                degreeType = bundle.getString("degreeType");
                cityName = bundle.getString("cityName");
                // A null result makes getLat throw, which the catch below absorbs, leaving the
                // screen without data.
                CityInfo cityInfo = storage.getObject("city-info", CityInfo.class, null);
                if (cityView != null) {
                    cityView.setText(cityName);
                    lat = cityInfo.getLat();
                    lon = cityInfo.getLng();
                    WeatherData weatherData = storage.getObject("last-stored-multiple-days", WeatherData.class, null);
                    // The cached forecast is shown before any network call, and hasData records
                    // whether it was usable.
                    boolean hasData = bindWeatherData(weatherData);

                    if (((SharedPreferences) storage.preferences).contains("last-stored")) {
                        long time = storage.getObject("last-stored", Long.class, 0L);
                        String location = storage.getObject("last-stored-multiple-loc", String.class, "");
                        long diff = (System.currentTimeMillis() - time);
                        // Refresh when the cache was unusable, is older than 3,600,000 ms, or
                        // belongs to another city; stored 90 minutes ago gives a diff of
                        // 5,400,000, which reloads even for the same city with valid data.
                        if (!hasData || (diff > 60 * 60 * 1000) || !location.equals(cityName)) {
                            loadWeatherData();
                        }
                    } else {
                        // No timestamp has been saved yet, so fetch unconditionally.
                        loadWeatherData();
                    }
                } else {
                    // Nothing is loaded on this path; only the toast appears.
                    Toast.makeText(this, getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Exceptions are only printed, and the back button and banner below are still set
                // up.
                e.printStackTrace();
            }

        }

        findViewById(R.id.backBtn).setOnClickListener(new SevenDayClickListener(this, 0));
        FrameLayout adContainer = findViewById(R.id.adView);
        View shimmerView = findViewById(R.id.shimmerLayout);
        ads.BannerAdManager.getInstance(this).loadBanner(this, adContainer, shimmerView);
    }

    /**
     * The shared Retrofit instance in RetrofitClient is built on first use and reused afterwards,
     * so this base URL applies only if nothing else created it first. lat and lon must already be
     * set by onCreate.
     */
    public final void loadWeatherData() {
        loadingView.setVisibility(View.VISIBLE);
        if (RetrofitClient.retrofit == null) {
            RetrofitClient.retrofit = new Retrofit.Builder().baseUrl(com.nortevo.services.ApiConfig.baseUrl + "/data/2.5/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        // enqueue returns at once; the response arrives later through ForecastCallback, which
        // receives this activity.
        RetrofitClient.retrofit.create(RetrofitInterface.class)
                .getWeatherData(lat, lon, "YOUR_OPENWEATHERMAP_API_KEY")
                .enqueue(new ForecastCallback(this, 8));
    }

    /**
     * Returns false without touching any view when the data is null, empty, or any entry lacks
     * main or a first weather element, so partial data never reaches the screen and onCreate then
     * forces a fetch. Otherwise it fills the hourly list and header from the first entry and
     * returns true.
     */
    public final boolean bindWeatherData(@Nullable WeatherData weatherData) {
        if (weatherData == null || weatherData.getList() == null || weatherData.getList().isEmpty()) {
            return false;
        }
        for (ItemHourly item : weatherData.getList()) {
            if (item == null || item.getMain() == null ||
                    item.getWeather() == null || item.getWeather().isEmpty() || item.getWeather().get(0) == null) {
                return false;
            }
        }
        HourlyAdapter hourlyAdapter = new HourlyAdapter();
        hourlyAdapter.context = this;
        hourlyAdapter.weatherData = weatherData;
        hourlyAdapter.degreeType = degreeType;
        hourlyAdapter.is24Hour = is24Hour;
        recyclerViewHourly.setAdapter(hourlyAdapter);
        StringBuilder stringBuilder = new StringBuilder();
        double temp = weatherData.getList().get(0).getMain().getTemp();
        // The stored temperature is in Kelvin
        if (degreeType.equals("°F")) {
            // Example: 300 K gives 26.85 °C, or 80.33 °F; any other degreeType string leaves the
            // Kelvin value unchanged.
            temp = (temp - 273.15) * 1.8 + 32;
        } else if (degreeType.equals("°C")) {
            temp = temp - 273.15;
        }
        // The int cast truncates toward zero, so 26.85 shows as 26 and -3.7 as -3.
        stringBuilder.append((int) temp).append(" ").append(degreeType);
        tempView.setText(stringBuilder.toString());
        String description = WeatherConditionText.conditionText(this, weatherData.getList().get(0).getWeather().get(0).getId());
        // Empty text means the condition id has no localized mapping, so the API description is
        // used, with the first letter upper-cased and the rest lower-cased: "light RAIN" becomes
        // "Light rain".
        if (description.equals("")) {
            String desc = weatherData.getList().get(0).getWeather().get(0).getDescription();
            if (desc == null || desc.isEmpty()) {
                desc = "";
            } else {
                desc = desc.substring(0, 1).toUpperCase() + desc.substring(1).toLowerCase();
            }
            descView.setText(desc);
        } else {
            descView.setText(description);
        }

        // The posted task runs on the UI thread after this method returns, so the daily list fills
        // slightly later than the header.
        recyclerView.post(new ForecastDaysTask(1, this, weatherData));
        return true;
    }
}
