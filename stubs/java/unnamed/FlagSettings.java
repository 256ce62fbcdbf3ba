package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for an ads logging flag; only library cases use it. */
public class FlagSettings {
    public static final Supplier LOG_FLAG = () -> Boolean.FALSE;
}
