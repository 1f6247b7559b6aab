/*
 * Saves any object under a key as Gson JSON and reads it back as a given class; get and put are
 * plain aliases for getObject and putObject.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** Stores objects as Gson JSON in the "storage" preferences file. */
public class ObjectStore {
    public final Object preferences;
    private final Gson gson = new Gson();

    public ObjectStore(Context context) {
        preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public <T> T getObject(String key, Class<T> type, T def) {
        String json = ((SharedPreferences) preferences).getString(key, null);
        // A missing key returns def without parsing, so def also covers the first run. A stored
        // value is parsed again on each call.
        return json == null ? def : gson.fromJson(json, type);
    }

    public void putObject(Object value, String key) {
        ((SharedPreferences) preferences).edit().putString(key, gson.toJson(value)).apply();
    }

    public <T> T get(String key, Class<T> type, T def) {
        return getObject(key, type, def);
    }

    public void put(Object value, String key) {
        putObject(value, key);
    }
}
