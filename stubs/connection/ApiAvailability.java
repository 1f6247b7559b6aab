// Stands in for Play services' GoogleApiAvailability.
package connection;

public class ApiAvailability {
    public static final ApiAvailability instance = new ApiAvailability();
}
