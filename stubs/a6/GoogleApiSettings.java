// Stands in for Play services' GoogleApi.Settings (minified).
package a6;

public class GoogleApiSettings {
    public static final GoogleApiSettings DEFAULT_SETTINGS = new GoogleApiSettings();
}
