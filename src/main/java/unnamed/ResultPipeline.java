/*
 * Builds future chains that load and refresh a program. load reads the cache, swaps any failure
 * for a handler result, passes that to the store, then continues with a pipeline step. retry
 * fetches, maps, processes and marks the result as updated, sending invalid-response,
 * no-new-program and general pipeline failures to separate handlers. Every stage runs on
 * InlineExecutor.
 */
package unnamed;

import java.util.Objects;

public final class ResultPipeline {
  public final ProgramFetcher fetcher;
  public final ProgramStore store;
  public final ProgramCache cache;
  public final EventLogger logger;
  public final PipelineConfig config;
  public final boolean flag;
  public final long timeout;
  public final long retryDelay;

  public ResultPipeline(ProgramStore store, ProgramFetcher fetcher, ProgramCache cache, EventLogger logger, PipelineConfig config, boolean flag, long j, long retryDelay) {
    this.store = store;
    this.fetcher = fetcher;
    this.cache = cache;
    this.logger = logger;
    this.config = config;
    this.flag = flag;
    this.timeout = j;
    this.retryDelay = retryDelay;
  }

  public final ChainedFuture load() {
    ChainedFuture future = ChainedFuture.from(this.cache.load());
    Class<Throwable> capture = Throwable.class;
    PipelineHandlers handler = PipelineHandlers.ON_ERROR_NULL;
    InlineExecutor executor = InlineExecutor.INSTANCE;
    // Catching Throwable means no cache failure escapes load. The failure is replaced by
    // ON_ERROR_NULL's result before the store step sees it.
    CatchingFuture caught = FutureChains.catching(future, capture, handler, executor);
    ProgramStore store = this.store;
    Objects.requireNonNull(store);
    return FutureChains.transformAsync(FutureChains.transform(caught, new FunctionAdapter(store, (byte) 11), executor), new PipelineStep(this, (byte) 0), executor);
  }

  public final ChainedFuture retry(int n) {
    ChainedFuture future = ChainedFuture.from(this.fetcher.fetch());
    FunctionAdapter adapter = new FunctionAdapter(this, (byte) 12);
    InlineExecutor executor = InlineExecutor.INSTANCE;
    // The innermost catches run first, so InvalidResponseException and NoNewProgramException are
    // handled before the outer PipelineException handler. That handler gets the attempt count n
    // through RetryHandler.
    CatchingFuture result = FutureChains.catching(
      FutureChains.catching(
        FutureChains.catching(
          FutureChains.transform(
            FutureChains.transformAsync(
              FutureChains.transform(future, adapter, executor),
              new PipelineStep(this, (byte) 1), executor),
            PipelineHandlers.ON_UPDATED, executor),
          InvalidResponseException.class, PipelineHandlers.ON_INVALID_RESPONSE, executor),
        NoNewProgramException.class, PipelineHandlers.ON_NO_NEW_PROGRAM, executor),
      PipelineException.class, new RetryHandler(this, n), executor);
    // Registers the whole chain, handlers included, with the logger under code 1002 before
    // returning it.
    this.logger.trackFuture(1002, result);
    return result;
  }
}
