// Stands in for Play services' location priority check under SearchCityActivity's name.
package locationapi;

public final class PriorityValidator {
    public static void validate(int priority) {
        t6.PriorityChecks.validate(priority);
    }
}
