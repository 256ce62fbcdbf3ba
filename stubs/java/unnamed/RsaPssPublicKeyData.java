package unnamed;

import java.math.BigInteger;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public final class RsaPssPublicKeyData {
    public RsaPssPublicKeyData(RsaPssParams params, BigInteger modulus, ByteSequence prefix, Integer id) {
    }
}
