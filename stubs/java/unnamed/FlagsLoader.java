package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for an ads flags loader; only library cases use it. */
public class FlagsLoader {
    public static final Supplier LOADER = () -> null;
}
