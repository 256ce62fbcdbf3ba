package unnamed;

import java.util.ArrayList;

/** Compile-only stand-in for a kotlinx.serialization serializer factory function; only library cases use it. */
public interface CoroutineFunction {
    Object invoke(ClassRef classRef, ArrayList typeArgs);
}
