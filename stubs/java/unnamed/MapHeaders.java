package unnamed;

import java.util.Map;

/** Compile-only stand-in for an ads header map; only library cases use it. */
public class MapHeaders {
    public MapHeaders(Map headers) {
    }
}
