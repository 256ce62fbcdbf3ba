package unnamed;

import java.security.MessageDigest;

/** Compile-only stand-in for a digest factory; only library cases use it. */
public interface CacheKeyUpdater {
    void updateDigest(byte[] key, Object value, MessageDigest digest);

    Object createDigest();
}
