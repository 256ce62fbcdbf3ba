package unnamed;

import sun.misc.Unsafe;

/** Compile-only stand-in for a holder of sun.misc.Unsafe; only library cases use it. */
public class ha {
    public static final Unsafe a = null;
}
