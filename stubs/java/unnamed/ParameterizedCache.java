package unnamed;

import java.util.ArrayList;

/** Compile-only stand-in for the kotlinx.serialization parametrized serializer cache; only library cases use it. */
public interface ParameterizedCache {
    Object invokeCached(ClassRef classRef, ArrayList typeArgs);
}
