// Stand-in for a minified library helper that TaskRunnable kind 18 hands a byte stream to.
package streams;

import java.io.ByteArrayInputStream;

public final class StreamHandler {
    public static void handle(ByteArrayInputStream stream) {
    }
}
