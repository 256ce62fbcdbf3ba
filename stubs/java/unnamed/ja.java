package unnamed;

import kotlin.jvm.functions.Function2;

/** Compile-only stand-in for an obfuscated coroutine-context fold function; only library cases use it. */
public class ja implements Function2 {
    public ja(byte kind) {
    }

    @Override
    public Object invoke(Object first, Object second) {
        return null;
    }
}
