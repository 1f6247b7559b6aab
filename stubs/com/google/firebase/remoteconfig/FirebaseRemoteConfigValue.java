// Stands in for Firebase Remote Config's value: a string with its source, read as boolean, long or string.
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FirebaseRemoteConfigValue {
    private static final List<String> TRUE = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private final String value;
    private final int source;

    public FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        // Text outside the true list reads as false here; Firebase throws for a value that is
        // neither a true nor a false form.
        return TRUE.contains(value.toLowerCase(Locale.ROOT));
    }

    /** 0 when the value is not a whole number. */
    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT, _REMOTE. */
    public int getSource() {
        return source;
    }
}
