// Stand-in for Glide's Option.CacheKeyUpdater.
package keys;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
