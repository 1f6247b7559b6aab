// Stand-in for a library string-building helper (Guava-style lenientToString).
package text;

public final class StringHelper {
    public static String concat(StringBuilder sb, String... parts) {
        appendAll(sb, parts);
        return sb.toString();
    }

    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }
}
