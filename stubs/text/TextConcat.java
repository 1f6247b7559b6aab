// Stand-in for a minified string-concatenation helper.
package text;

public final class TextConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
