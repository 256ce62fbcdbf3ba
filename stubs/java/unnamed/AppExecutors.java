package unnamed;

import java.util.concurrent.Executor;

/** Compile-only stand-in for a library's shared executors; only library cases use it. */
public class AppExecutors {
    public static final Executor BACKGROUND = null;
}
