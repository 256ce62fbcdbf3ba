package unnamed;

import java.util.Map;

/** Compile-only stand-in for Tink's prefix map; only library cases use it. */
public class vp5 {
    public vp5(Map entries) {
    }
}
