package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Compile-only stand-in for a Firebase component registrar host; only library cases use it. */
public class ComponentHost {
    public final List entries = new ArrayList();
}
