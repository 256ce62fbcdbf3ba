package unnamed;

import java.security.MessageDigest;

/** Compile-only stand-in for a library digest wrapper; only library cases use it. */
public class DigestWrapper {
    public DigestWrapper(MessageDigest digest) {
    }
}
