package unnamed;

import java.util.concurrent.Executor;

/** Compile-only stand-in for Glide's EngineJob; only library cases use it. */
public class JobRunner {
    public boolean useUnlimitedPool;
    public Executor unlimitedExecutor;
    public Executor sourceExecutor;
}
