package unnamed;

import java.util.Map;

/** Compile-only stand-in for Ktor's ParametersImpl; only library cases use it. */
public class UnmodifiableMap extends Query {
    public UnmodifiableMap(Map values, boolean caseInsensitive) {
    }
}
