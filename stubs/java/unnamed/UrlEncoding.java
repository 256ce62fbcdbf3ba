package unnamed;

import java.util.Collections;
import java.util.Set;

/** Compile-only stand-in for Ktor's URL encoding tables; only ByteSwitchFunction's library cases use it. */
public class UrlEncoding {
    public static final Set<Byte> SAFE_BYTES = Collections.emptySet();
    public static final Set<Byte> EXTRA_SAFE_BYTES = Collections.emptySet();

    public static String encodeByte(byte value) {
        throw new UnsupportedOperationException();
    }
}
