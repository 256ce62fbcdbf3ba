/*
 * Groups an executor with a pending list, a running flag and a lock object. The callbacks argument
 * is not stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ExecutorState {
	public final Executor executor;
	public final ArrayList pending;
	public boolean running;
	public final Object lock;

	public ExecutorState(Executor executor, TaskCallbacks callbacks) {
		// getClass() makes a null executor fail at once with NullPointerException.
		executor.getClass();
		this.executor = executor;
		this.lock = new Object();
		this.pending = new ArrayList();
	}
}
