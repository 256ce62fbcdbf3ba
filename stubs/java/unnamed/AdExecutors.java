package unnamed;

import java.util.concurrent.Executor;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class AdExecutors {
    public static final FutureExecutor DEFAULT = new FutureExecutor();
    public static final Executor CALLBACK = Runnable::run;
}
