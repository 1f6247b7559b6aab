/*
 * Lets the user choose a place either by typing a city name or by reading the device's current
 * position, then hands the chosen coordinates back to the calling activity. Text search goes
 * through searchCity, which stops location tracking, shows the city list panel and sends an
 * asynchronous geocoding request answered through SearchResultCallback; handleSearchError turns an
 * HttpException into a snackbar. The location path runs in order: onCurrentLocationClk asks for
 * fine-location permission with request code 3, onRequestPermissionsResult calls
 * checkLocationSettings, a result with request code 101 in onActivityResult calls
 * connectGoogleApi, and updates are then delivered to locationCallback. onRequestWeather returns
 * the shared latitude, longitude and selectedCityName, and onStop calls disconnectLocationClient.
 */
package com.nortevo.activities;

import androidx.core.app.ActivityCompat;

import actions.AdErrorAction;

import adapters.LanguageAdapter;

import ads.BannerAdManager;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apicall.ApiCallBuilder;

import app.background.SnackbarActionListener;
import app.listeners.DialogDismissListener;
import app.ui.SnackbarHelper;

import base.ComponentContext;

import callbacks.SearchResultCallback;

import clientconfig.ClientSettingsData;

import collections.CompactIterator;
import collections.CompactKeySet;
import collections.CompactMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Strings;
import com.google.android.gms.internal.measurement.ListenerQueue;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.datepicker.SelectOrBackClickListener;
import com.nortevo.MyApplication;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.services.RetrofitInterface;

import connection.ConnectionOutcome;

import contextsupport.PermissionCompat;

import continuations.NoOpContinuation;

import a6.GoogleApi;
import gmsapi.ApiClient;
import gmsapi.ApiClientRegistry;
import a6.Api;
import a6.ApiOptions;
import a6.GoogleApiSettings;
import gmsapi.ConnectionFailureListener;
import gmsapi.ConnectionListener;

import gmsclient.ClientCallbacksRelay;
import gmsclient.ConnectionState;
import gmsclient.ListenerHandle;
import gmsclient.ManagedApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import location.LocationClient;

import locationapi.LocationApis;
import locationapi.PriorityValidator;
import t6.LocationSettingsRequest;

import network.RetrofitProvider;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import searchcity.LocationSettingsListener;
import searchcity.LocationUpdateCallback;
import searchcity.PermissionDialogClickListener;
import searchcity.SearchEditorListener;
import searchcity.SearchTextWatcher;

import signin.SignInApi;
import signin.SignInSettings;

import tasks.CompletionListenerEntry;
import tasks.ImmediateExecutor;
import tasks.ListenerLifecycle;
import tasks.MainThreadExecutor;
import a7.TaskExecutors;
import tasks.SuccessCallback;
import tasks.TaskImpl;

/**
 * Implements the connection and failure callbacks because connectGoogleApi adds this activity to
 * both listener lists of the ManagedApiClient it builds.
 */
public class SearchCityActivity extends ComponentContext implements ConnectionListener, ConnectionFailureListener {
    public TextView accuracyText;
    public LocationUpdateCallback locationCallback;
    public LocationClient locationClient;
    public LocationRequest locationRequest;
    public EditText searchPhrase;
    public ManagedApiClient apiClient;
    public ProgressBar loadingView;
    public TextView cityText;
    public TextView latLongText;
    public TextView stateCountryText;
    public TextView pinCodeText;
    public FrameLayout locationButtonFrame;
    public LinearLayout locationLayout;
    public LinearLayout cityListLayout;
    public FrameLayout showWeatherFrame;

    /**
     * Both coordinates start at Double.MAX_VALUE. If onRequestWeather runs before they are
     * updated, the caller receives Double.MAX_VALUE for lat and lon.
     */
    public double latitude = Double.MAX_VALUE;
    public double longitude = Double.MAX_VALUE;
    public String selectedCityName = "";

    public static final int DEFAULT_FLAG = 0;
    public static int searchMode;

    public ImageView backButton;
    public ProgressBar cityLoadingView;
    public RecyclerView cityListView;
    public ArrayList cityList;
    public Handler handler;
    public Geocoder geocoder;
    public LanguageAdapter cityAdapter;

    /**
     * A single worker thread. onDestroy calls shutdownNow on it, so tasks still queued at that
     * point are dropped.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);

        backButton = findViewById(R.id.backBtn);
        cityLoadingView = findViewById(R.id.cityLoadingView);
        cityListView = findViewById(R.id.cityListView);

        backButton.setOnClickListener(new SelectOrBackClickListener(this, 6));
        loadingView = findViewById(R.id.loading);
        accuracyText = findViewById(R.id.accuracy);
        cityText = findViewById(R.id.city);
        latLongText = findViewById(R.id.lat_long);
        stateCountryText = findViewById(R.id.state_country);
        pinCodeText = findViewById(R.id.pin_code);
        locationLayout = findViewById(R.id.locationParentView);
        cityListLayout = findViewById(R.id.cityListParentView);
        locationButtonFrame = findViewById(R.id.locationButton);
        showWeatherFrame = findViewById(R.id.showWeatherButton);
        // The no-argument Handler binds to the looper of the calling thread, which in onCreate is
        // the main thread.
        handler = new Handler();
        searchPhrase = findViewById(R.id.phrase);
        // A search can start from the keyboard's editor action or from text changes; both
        // listeners hold a reference to this activity.
        searchPhrase.setOnEditorActionListener(new SearchEditorListener(this));
        searchPhrase.addTextChangedListener(new SearchTextWatcher(this));

        cityListView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter's items field refers to this same ArrayList. Entries placed in cityList are
        // what the RecyclerView shows once the adapter is notified.
        cityList = new ArrayList();
        LanguageAdapter adapter = new LanguageAdapter();
        adapter.owner = this;
        adapter.items = cityList;
        cityAdapter = adapter;
        cityListView.setAdapter(adapter);
        geocoder = new Geocoder(this, Locale.getDefault());
        // This client is kept for the whole activity. onConnected and connectGoogleApi request
        // updates through it, and disconnectLocationClient unregisters the callback from it.
        locationClient = new LocationClient(this, this, LocationClient.API, ApiOptions.NO_OPTIONS, GoogleApiSettings.DEFAULT_SETTINGS);
        locationCallback = new LocationUpdateCallback(this);
        LocationRequest request = LocationRequest.create();
        locationRequest = request;
        // Priority 100 is checked by PriorityValidator and then written straight into the field.
        // The first request polls every 2500 ms until onConnected replaces it.
        PriorityValidator.validate(100);
        request.priority = 100;
        locationRequest.i();
        locationRequest.setInterval(2500L);
        // Only the current-location button starts visible. Both result panels stay hidden until
        // the user takes either the location path or the search path.
        locationButtonFrame.setVisibility(View.VISIBLE);
        locationLayout.setVisibility(View.GONE);
        cityListLayout.setVisibility(View.GONE);

        View loadingView = this.findViewById(R.id.shimmerLayout);
        // The banner is loaded into adView, and the shimmerLayout view is passed along as its
        // loading placeholder.
        BannerAdManager.getInstance(this).loadBanner(this, this.findViewById(R.id.adView), loadingView);
    }

    /**
     * Click handler taking a View. Request code 3 must match the check in
     * onRequestPermissionsResult. Only fine location is requested here, although connectGoogleApi
     * and onConnected also accept coarse location alone.
     */
    public void onCurrentLocationClk(View view) {
        if (PermissionCompat.check(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        } else {
            checkLocationSettings();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Connects only when request 101 comes back with RESULT_OK. Any other result leaves
        // location off.
        if (101 == requestCode && RESULT_OK == resultCode) {
            connectGoogleApi();
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // Builds a fresh request with a 3500 ms interval and stores it in the field. Later calls
        // to checkLocationSettings and connectGoogleApi therefore use this request instead of the
        // 2500 ms one from onCreate.
        LocationRequest locationRequestAdvanced = LocationRequest.create();
        PriorityValidator.validate(100);
        locationRequestAdvanced.priority = 100;
        locationRequestAdvanced.i();
        locationRequestAdvanced.setInterval(3500L);
        this.locationRequest = locationRequestAdvanced;
        // The method stops with a toast only when both fine and coarse location are refused;
        // either grant is enough to go on.
        if (PermissionCompat.check(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && PermissionCompat.check(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Location permission missing", Toast.LENGTH_SHORT).show();
            return;
        }
        this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
        // Shows the raw error code from the connection outcome.
        Toast.makeText(this, "Connections Failed Error: " + connectionResult.errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        Toast.makeText(this, "ConnectionSuspended", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The isFinishing check keeps a dialog from opening on an activity that is closing. An
        // empty grantResults array, as when the request is interrupted, falls through to the
        // dialog branches.
        if (requestCode == 3 && !isFinishing()) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionDialog("");
            } else {
                showPermissionDialog("Settings");
            }
        }
    }

    /**
     * Asks the location settings API whether the current request can be met. If locationRequest is
     * null, an empty request list is sent. A separate LocationClient is built for this call
     * instead of reusing the field.
     */
    public final void checkLocationSettings() {
        ArrayList requests = new ArrayList();
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            requests.add(locationRequest);
        }
        GoogleApi settingsClient = new LocationClient(this, this, LocationClient.API, ApiOptions.NO_OPTIONS, GoogleApiSettings.DEFAULT_SETTINGS);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest(requests, false, false);
        ApiCallBuilder callBuilder = new ApiCallBuilder();
        callBuilder.autoResolveMissingFeatures = true;
        callBuilder.execute = new AdErrorAction(settingsRequest, 29);
        callBuilder.methodKey = 2426;
        // doApiCall returns a task that may already be complete. Two listener entries are attached
        // to it, each run on the main thread.
        TaskImpl locationSettingsResponse = settingsClient.doApiCall(0, callBuilder.build());
        LocationSettingsListener successListener = new LocationSettingsListener(this);
        ListenerQueue listenerQueue = locationSettingsResponse.listenerQueue;
        MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
        // The cast selects the constructor overload. The first entry is registered as a success
        // callback and the second as a failure callback, each with its own
        // LocationSettingsListener instance.
        CompletionListenerEntry successEntry = new CompletionListenerEntry(mainExecutor, (SuccessCallback) successListener);
        listenerQueue.add(successEntry);
        ListenerLifecycle.forActivity(this).add(successEntry);
        // Flushing after each add makes a task that finished before the entry was queued still
        // deliver its outcome to that entry.
        locationSettingsResponse.flushIfComplete();
        LocationSettingsListener failureListener = new LocationSettingsListener(this);
        CompletionListenerEntry failureEntry = new CompletionListenerEntry(mainExecutor, (OnFailureListener) failureListener);
        listenerQueue.add(failureEntry);
        ListenerLifecycle.forActivity(this).add(failureEntry);
        locationSettingsResponse.flushIfComplete();
    }

    /**
     * type "Settings" selects the app-settings variant; any other value, including the empty
     * string, keeps the OK variant.
     */
    public final void showPermissionDialog(String type) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.permissionsdialog);
        dialog.setTitle(getResources().getString(R.string.permission));
        // The dialog is not cancelable, so it closes only through one of its buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Transparent window background and MATCH_PARENT for both sizes make the dialog cover
        // the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (type.equals("Settings")) {
            dialog.findViewById(R.id.ok).setVisibility(View.GONE);
            dialog.findViewById(R.id.settings).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.permission_des)).setText(R.string.you_have_to_approve_this_permission_from_app_settings_on_your_device);
        }
        // All three buttons get listeners whatever the type, but only one of OK and settings is
        // visible. The two PermissionDialogClickListener instances differ only in their third
        // argument, 0 or 1.
        dialog.findViewById(R.id.ok).setOnClickListener(new PermissionDialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.cancelBtn).setOnClickListener(new DialogDismissListener(dialog, 9));
        dialog.findViewById(R.id.settings).setOnClickListener(new PermissionDialogClickListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Does nothing at all when neither fine nor coarse location is granted. Otherwise it swaps to
     * the location panel, shows the satellite wait message and hides the show-weather button
     * before connecting.
     */
    public final void connectGoogleApi() {
        if (PermissionCompat.check(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || PermissionCompat.check(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.locationLayout.setVisibility(View.VISIBLE);
            this.cityListLayout.setVisibility(View.GONE);
            accuracyText.setText(R.string.please_wait_connecting_satellites);
            showWeatherFrame.setVisibility(View.GONE);

            // Builds a client for the location API by hand and connects it
            Set scopes = new HashSet<>();
            Set requiredScopes = new HashSet<>();
            CompactMap optionalApis = new CompactMap(0);
            CompactMap apis = new CompactMap(0);
            ArrayList connectionListeners = new ArrayList();
            ArrayList failureListeners = new ArrayList();
            Looper mainLooper = getMainLooper();
            String packageName = getPackageName();
            String className = getClass().getName();
            connectionListeners.add(this);
            failureListeners.add(this);
            Api locationApi = LocationApis.API;
            Preconditions.checkNotNull(locationApi, "Api must not be null");
            Api signInApi = null;
            apis.put(locationApi, null);
            Preconditions.checkNotNull(locationApi.clientBuilder, "Base client builder must not be null");
            List impliedScopes = Collections.EMPTY_LIST;
            requiredScopes.addAll(impliedScopes);
            scopes.addAll(impliedScopes);
            Preconditions.checkArgument(!apis.isEmpty(), "must call addApi() to add at least one API");
            SignInSettings defaultSignInSettings = SignInSettings.DEFAULT;
            Api signInOptionsApi = SignInApi.API;
            // SignInApi is never added to apis, so signInSettings here is always
            // SignInSettings.DEFAULT.
            SignInSettings signInSettings = apis.containsKey(signInOptionsApi) ? (SignInSettings) apis.get(signInOptionsApi) : defaultSignInSettings;
            ClientSettingsData clientSettings = new ClientSettingsData(scopes, optionalApis, packageName, className, signInSettings);
            Map optionalApiSettings = clientSettings.apiSettingsMap;
            CompactMap optionalFlags = new CompactMap(0);
            CompactMap clients = new CompactMap(0);
            ArrayList relays = new ArrayList();
            Iterator iterator = ((CompactKeySet) apis.keySet()).iterator();
            while (true) {
                CompactIterator keyIterator = (CompactIterator) iterator;
                if (!keyIterator.hasNext()) {
                    break;
                }
                Api api = (Api) keyIterator.next();
                Object options = apis.get(api);
                // Whether an API counts as optional comes from the settings map held by
                // clientSettings. That flag is recorded per API and also passed to the relay that
                // receives that API's client callbacks.
                boolean isOptional = optionalApiSettings.get(api) != null;
                optionalFlags.put(api, isOptional);
                ClientCallbacksRelay relay = new ClientCallbacksRelay(api, isOptional);
                relays.add(relay);
                com.bumptech.glide.ApiClientBuilder clientBuilder = api.clientBuilder;
                Preconditions.checkNotNull(clientBuilder);
                ApiClient client = clientBuilder.buildClient(this, mainLooper, clientSettings, options, relay, relay);
                clients.put(api.clientKey, client);
                // Only one API may provide sign-in; a second one throws IllegalStateException that
                // names both APIs.
                if (client.providesSignIn()) {
                    if (signInApi != null) {
                        throw new IllegalStateException(text.TextConcat.concat(api.name, " cannot be used with ", signInApi.name));
                    }
                    signInApi = api;
                }
            }
            // With a sign-in API present, the scope sets must match. Both start empty and receive
            // the same empty implied list, so this check passes as built here.
            if (signInApi != null) {
                boolean equals = scopes.equals(requiredScopes);
                String signInApiName = signInApi.name;
                if (!equals) {
                    throw new IllegalStateException(Strings.concat("Must not set scopes in GoogleApiClient.Builder when using ", signInApiName,
                            ". Set account in GoogleSignInOptions.Builder instead."));
                }
            }
            int signInMode = ManagedApiClient.selectSignInMode(clients.values(), true);
            ManagedApiClient managedClient = new ManagedApiClient(this, new ReentrantLock(), mainLooper, clientSettings, optionalFlags, connectionListeners, failureListeners, clients, signInMode, relays);
            Set set = ApiClientRegistry.ALL_CLIENTS;
            // The global registry set is shared, so the add happens while holding the set's
            // monitor.
            synchronized (set) {
                set.add(managedClient);
            }
            this.apiClient = managedClient;
            ConnectionState connectionState = apiClient.connection;
            // Connecting starts only when the client is neither connected nor already connecting;
            // otherwise the code goes straight to requesting updates.
            if (connectionState == null || !connectionState.isConnected()) {
                ConnectionState currentState = apiClient.connection;
                if (currentState == null || !currentState.isConnecting()) {
                    ManagedApiClient client = this.apiClient;
                    client.disconnect();
                    ReentrantLock reentrantLock = client.lock;
                    reentrantLock.lock();
                    try {
                        int autoManageId = client.autoManageId;
                        int mode = 2;
                        // A non-negative autoManageId requires a sign-in mode that is already set.
                        // Without one, a null mode is computed from the clients, and mode 2 is
                        // rejected because connect() cannot be used with it.
                        if (autoManageId >= 0) {
                            Preconditions.checkState(client.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
                        } else {
                            Integer currentMode = client.signInMode;
                            if (currentMode == null) {
                                client.signInMode = ManagedApiClient.selectSignInMode(client.clients.values(), false);
                            } else if (currentMode.intValue() == 2) {
                                throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
                            }
                        }
                        Integer num = client.signInMode;
                        Preconditions.checkNotNull(num);
                        int intValue = num;
                        // The lock is taken a second time on the same thread, which ReentrantLock
                        // allows. Each lock call has its own unlock in a finally block, so both
                        // holds are released even if the checks throw.
                        reentrantLock.lock();
                        boolean validMode;
                        // Modes 1, 2 and 3 pass. For example, a value of 3 sets mode 3 and passes,
                        // 2 keeps mode 2 and passes, and 5 sets mode 5 and fails with "Illegal
                        // sign-in mode: 5".
                        if (intValue != 3 && intValue != 1) {
                            if (intValue != 2) {
                                mode = intValue;
                                validMode = false;
                            } else {
                                validMode = true;
                            }
                        } else {
                            mode = intValue;
                            validMode = true;
                        }
                        try {
                            Preconditions.checkArgument(validMode, "Illegal sign-in mode: " + mode);
                            client.initSignInMode(mode);
                            client.startConnecting();
                        } finally {
                            reentrantLock.unlock();
                        }
                    } finally {
                        reentrantLock.unlock();
                    }
                }
            }
            // Updates are requested through the separate locationClient whether or not the managed
            // client was already connected. They are delivered to locationCallback on the main
            // looper.
            this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
        }
    }

    /**
     * The managed client is disconnected only if it exists and reports a connection. The callback
     * is then unregistered from locationClient through a handle built from the callback and its
     * class's simple name. The returned task is continued with a no-op on the calling thread, so
     * its result is ignored.
     */
    public final void disconnectLocationClient() {
        ManagedApiClient client = apiClient;
        if (client != null) {
            ConnectionState connectionState = client.connection;
            if (connectionState != null && connectionState.isConnected()) {
                apiClient.disconnect();
            }
        }
        if (this.locationClient != null && this.locationCallback != null) {
            String simpleName = LocationUpdateCallback.class.getSimpleName();
            Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
            locationClient.unregisterListener(new ListenerHandle(locationCallback, simpleName), 2418).continueWith(ImmediateExecutor.INSTANCE, NoOpContinuation.INSTANCE);
        }
    }

    /**
     * Returns result code 88 with the extras lat, lon, newLoc (always true) and cityName, then
     * closes the activity.
     */
    public void onRequestWeather(View view) {
        Intent intent = new Intent();
        intent.putExtra("lat", this.latitude);
        intent.putExtra("lon", this.longitude);
        intent.putExtra("newLoc", true);
        intent.putExtra("cityName", this.selectedCityName);
        setResult(88, intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.adShown = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Tracking stops whenever the activity leaves the foreground. Nothing in onResume
        // reconnects, so the location path has to be started again.
        disconnectLocationClient();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        backgroundExecutor.shutdownNow();
    }

    /**
     * Static entry point that takes the activity as an argument. It stops location tracking first,
     * so the two paths are not active together, then shows the list panel and its spinner.
     */
    public static void searchCity(SearchCityActivity context, String query) {
        context.disconnectLocationClient();
        context.cityListLayout.setVisibility(View.VISIBLE);
        context.locationLayout.setVisibility(View.GONE);
        context.cityLoadingView.setVisibility(View.VISIBLE);

        // The geocoding Retrofit instance is created lazily on the first search and kept in
        // RetrofitProvider for later calls. Its base URL is ApiConfig.baseUrl followed by
        // "/geo/1.0/".
        if (RetrofitProvider.geoRetrofit == null) {
            RetrofitProvider.geoRetrofit = new Retrofit.Builder().baseUrl(com.nortevo.services.ApiConfig.baseUrl + "/geo/1.0/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        // The call is enqueued, so this method returns at once. The reply is handled by
        // SearchResultCallback, built with this activity and the value 2.
        RetrofitProvider.geoRetrofit
                .create(RetrofitInterface.class)
                .getCityData(query, "5", "YOUR_OPENWEATHERMAP_API_KEY")
                .enqueue(new SearchResultCallback(context, 2));
    }

    /**
     * Chooses the snackbar from the HTTP status, and every variant is anchored to backButton. A
     * 404 shows the no-city message and a 401 the invalid-key message; any other code shows the
     * network-failure message.
     */
    public static void handleSearchError(SearchCityActivity context, HttpException error) {
        if (error.code() == 404) {
            SnackbarHelper snackbarHelper = SnackbarHelper.make(context.backButton);
                snackbarHelper.text = context.getString(R.string.no_city_found_message);
                snackbarHelper.duration = -1;
                snackbarHelper.showError();
        } else if (error.code() == 401) {
            String message = context.getString(R.string.invalid_api_key_message);

            SnackbarHelper snackbarHelper = SnackbarHelper.make(context.backButton);
            snackbarHelper.text = message;
            // The 401 bar sets duration -2, red background, white text and a close action, and is
            // shown with show() instead of showError().
            snackbarHelper.duration = -2;

                String closeText = context.getString(R.string.info_close);
                SnackbarActionListener closeListener = new SnackbarActionListener(1);
                snackbarHelper.actionText = closeText;
                snackbarHelper.actionListener = closeListener;
                snackbarHelper.backgroundColor = Color.RED;
                snackbarHelper.textColor = Color.WHITE;
                snackbarHelper.actionTextColor = Color.WHITE;
                snackbarHelper.show();
        } else {
                SnackbarHelper snackbarHelper = SnackbarHelper.make(context.backButton);
                // Any status other than 404 or 401 lands here, for example 500. The bar gets a
                // retry label and is shown with showError().
                snackbarHelper.text = context.getString(R.string.alert_network_failed);
                snackbarHelper.duration = -1;
                String retryText = context.getResources().getString(R.string.retry_label);
                SnackbarActionListener retryListener = new SnackbarActionListener(1);
                snackbarHelper.actionText = retryText;
                snackbarHelper.actionTextColor = -16777217;
                snackbarHelper.actionListener = retryListener;
                snackbarHelper.showError();
            }
    }
}
