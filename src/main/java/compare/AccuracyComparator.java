/*
 * Both arguments must be Location objects, and every kind compares the same way.
 */
package compare;

import android.location.Location;

import java.util.Comparator;

/** Kind 3 orders location fixes most accurate first (smallest accuracy radius). */
public class AccuracyComparator implements Comparator<Object> {
    public final int kind;

    public AccuracyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // The smaller accuracy sorts first, so 5 m comes before 20 m. Float.compare puts NaN last.
        return Float.compare(((Location) a).getAccuracy(), ((Location) b).getAccuracy());
    }
}
