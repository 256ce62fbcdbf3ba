package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for an ads static flag holder; only library cases use it. */
public class StaticFlags {
    public static final Supplier FLAG = () -> Boolean.FALSE;
}
