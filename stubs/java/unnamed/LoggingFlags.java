package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for the ads SDK's verbose-logging flag; only library cases use it. */
public class LoggingFlags {
    public static final Supplier verbose = () -> Boolean.FALSE;
}
