// Stand-in for kotlin.collections' maxOrNull (minified outline).
package q9;

public final class j {
    private j() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object C0(Iterable<?> items) {
        Comparable best = null;
        for (Object o : items) {
            if (best == null || best.compareTo(o) < 0) best = (Comparable) o;
        }
        return best;
    }
}
