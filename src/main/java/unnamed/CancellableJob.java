package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job that can be cancelled.
 */
public interface CancellableJob extends JobBase {

  CoroutineDefaults DEFAULT_CONTEXT = CoroutineDefaults.INSTANCE;

  /**
   * Cancels the job.
   *
   * @param cause the cause of cancellation.
   */
  void cancel(CancellationException cause);
}
