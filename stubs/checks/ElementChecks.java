// Stand-in for Play Billing's ObjectArrays.checkElementsNotNull.
package checks;

public final class ElementChecks {
    public static Object[] requireNonNullElements(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return items;
    }
}
