// Stands in for Play services' GoogleApi.Settings.DEFAULT_SETTINGS.
package gmsapi;

public class ApiSettings extends a6.GoogleApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
