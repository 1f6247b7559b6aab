// Stands in for Firebase Remote Config: no server; values are the app's defaults unless a test sets one, as the console would.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;
    private final ConfigContainer activated = new ConfigContainer();
    private final ConfigContainer defaults = new ConfigContainer();
    private final ConfigGetParameterHandler handler = new ConfigGetParameterHandler(activated, defaults);

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** A test's stand-in for a value published in the console and fetched: in effect at once; null removes it. */
    public static void setRemoteValue(String key, Object value) {
        if (value == null) getInstance().activated.configs.remove(key);
        else getInstance().activated.configs.put(key, String.valueOf(value));
    }

    private static <T> Task<T> done(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return done(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        // Defaults are merged into the earlier ones here; Firebase replaces the whole default set
        // with the given map.
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.configs.put(e.getKey(), String.valueOf(e.getValue()));
        return done(null);
    }

    /** Completes successfully at once: the config in effect is the activated one. */
    public Task<Boolean> fetchAndActivate() {
        // Always true here; Firebase yields false when no newer fetched config was activated.
        return done(true);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return handler.getValue(key);
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }
}
