// Stand-in for Glide's Util: its hex digit table.
package util;

public final class TextUtil {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
}
