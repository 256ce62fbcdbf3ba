package unnamed;

import android.content.Context;

/** Compile-only stand-in for an ads attestation helper and a coroutine result unwrapper; only library cases use it. */
public class AttestationHelper {
    public static void attest(Context context, String mechanism, MapHeaders headers) {
    }

    public static Object p(Object state) {
        return state;
    }
}
