// Stands in for Play services' GoogleApi.Settings (minified): b = DEFAULT_SETTINGS.
package a6;

public class g_2 {
    public static final g_2 b = new g_2();
}
