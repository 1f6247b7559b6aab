/*
 * Wraps FirebaseRemoteConfig reads so that a missing key or a failed conversion yields the
 * caller's default.
 */
package app.service;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/** Remote Config reads: the fetched or in-app default value, else the caller's default. */
public final class RemoteConfig {
    private RemoteConfig() {
    }

    private static FirebaseRemoteConfigValue value(String key) {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue(key);
        // A static-source value means the key was neither fetched nor given an in-app default.
        // Returning null lets the caller's default win over the library's zero or false.
        return value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? null : value;
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            FirebaseRemoteConfigValue value = value(key);
            return value == null ? def : value.asBoolean();
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static int getInt(int def, String key) {
        try {
            FirebaseRemoteConfigValue value = value(key);
            // Narrowing cast, so a long outside int range wraps: 4294967297 becomes 1.
            return value == null ? def : (int) value.asLong();
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * Example: clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is 0.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
