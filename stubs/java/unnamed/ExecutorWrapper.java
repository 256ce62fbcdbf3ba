package unnamed;

import java.util.concurrent.ExecutorService;

/** Compile-only stand-in for a library executor wrapper; only library cases use it. */
public class ExecutorWrapper {
    public ExecutorWrapper(ExecutorService executor, byte kind) {
    }
}
