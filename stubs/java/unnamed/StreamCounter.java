package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Compile-only stand-in for a library stream counter; only library cases use it. */
public class StreamCounter {
    public static final AtomicInteger openCount = new AtomicInteger();
}
