// Stands in for Firebase Remote Config's ConfigGetParameterHandler: a key reads from the activated configs, then the defaults.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import config.ConfigListener;

public class ConfigGetParameterHandler {
    private final ConfigContainer activated;
    private final ConfigContainer defaults;

    public ConfigGetParameterHandler(ConfigContainer activated, ConfigContainer defaults) {
        this.activated = activated;
        this.defaults = defaults;
    }

    /** A key in neither set reads as the static value "" (false, 0). */
    public FirebaseRemoteConfigValue getValue(String key) {
        String value = activated.configs.get(key);
        if (value != null) return new FirebaseRemoteConfigValue(value, FirebaseRemoteConfig.VALUE_SOURCE_REMOTE);
        value = defaults.configs.get(key);
        if (value != null) return new FirebaseRemoteConfigValue(value, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue("", FirebaseRemoteConfig.VALUE_SOURCE_STATIC);
    }

    /** Tells a parameter-read listener; ConfigListener declares no callback here, so there is nothing to call. */
    public static void callListener(ConfigListener listener, String key, ConfigContainer container) {
    }
}
