// Stands in for Play services' location priority check (minified).
package t6;

public final class PriorityChecks {
    /** Accepts the four location priorities: 100, 102, 104, 105. */
    public static void validate(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
