package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for an ads flag holder; only library cases use it. */
public class CoreFlags {
    public static final Supplier FLAG = () -> Boolean.FALSE;
}
