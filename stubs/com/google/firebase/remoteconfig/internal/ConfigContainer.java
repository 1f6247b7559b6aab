// Stands in for Firebase Remote Config's ConfigContainer: one set of key/value configs (defaults or activated).
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigContainer {
    public final Map<String, String> configs = new ConcurrentHashMap<>();
}
