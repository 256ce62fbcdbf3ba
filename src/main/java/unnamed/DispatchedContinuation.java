/*
 * Wraps a suspended continuation so that resuming it goes through a dispatcher. resumeWith either
 * hands this object to the dispatcher as a task, queues it on the current thread's event loop, or
 * resumes the continuation directly on the current stack. When resuming is deferred, the value is
 * parked in state, and takeState hands it out once. countOrElement captures the context's thread
 * elements at construction, so they can be installed around a direct resume.
 */
package unnamed;

public final class DispatchedContinuation extends DispatchedTask implements CoroutineStackFrame, Continuation {
	public static final long FIELD_OFFSET;
	private volatile Object _reusableCancellableContinuation$volatile;
	public final Dispatcher dispatcher;
	public final SuspendBase continuation;
	public Object state;
	public final Object countOrElement;

	public DispatchedContinuation(Dispatcher dispatcher, SuspendBase continuation) {
		super(-1);
		this.dispatcher = dispatcher;
		this.continuation = continuation;
		this.state = DispatchUtils.UNDEFINED;
		this.countOrElement = ArgChecks.threadContextElements(continuation.getContext());
	}

	@Override
	public final Continuation getCallerFrame() {
		return this;
	}

	@Override
	public final CoroutineStackFrame getDelegate() {
		return continuation;
	}

	@Override
	public final CoroutineContext getContext() {
		return continuation.getContext();
	}

	@Override
	public final void resumeWith(Object result) {
		// A failed result is wrapped in ExceptionalState, so the deferred paths store either the
		// plain value or a wrapper, while the direct path passes the raw result on.
		Throwable exception = Results.exceptionOrNull(result);
		Object value = exception == null ? result : new ExceptionalState(exception, false);
		Dispatcher dispatcher = this.dispatcher;
		SuspendBase continuation = this.continuation;
		CoroutineContext context = continuation.getContext();

		boolean dispatchNeeded;
		try {
			dispatchNeeded = dispatcher.isDispatchNeeded(context);
		} catch (Throwable e) {
			// A failure inside isDispatchNeeded is rethrown wrapped together with the dispatcher
			// and context, unchecked, so resumeWith declares no exception.
			throw sneakyThrow(new DispatchException(e, dispatcher, context));
		}

		// Before handing itself to the dispatcher, it stores the value and sets resumeMode 0, so
		// the task later reads that state through takeState.
		if (dispatchNeeded) {
			this.state = value;
			this.resumeMode = 0;
			DispatchUtils.dispatch(dispatcher, continuation.getContext(), this);
			return;
		}

		EventLoop eventLoop = EventLoops.current();
		// The threshold is 2^32 (1L << 32). At or above it, the task is queued on the loop's
		// unconfined queue instead of resuming on this stack, and an outer call draining with
		// processUnconfinedEvent picks it up.
		if (eventLoop.useCount >= 4294967296L) {
			this.state = value;
			this.resumeMode = 0;
			TaskQueue deque = eventLoop.unconfinedQueue;
			if(deque == null) {
				deque = new TaskQueue();
				eventLoop.unconfinedQueue = deque;
			}
			deque.addLast(this);
			return;
		}

		// Every exit balances this increment: the normal path at the end, or the catch path when
		// handleFatalException itself throws.
		eventLoop.incrementUseCount(true);
		try {
			CoroutineContext context_ = continuation.getContext();
			// The thread context is switched only for the resume, and the finally block restores
			// it even when the continuation throws.
			Object oldValue = ArgChecks.updateThreadContext(context_, this.countOrElement);
			try {
				continuation.resumeWith(result);
			} finally {
				ArgChecks.restoreThreadContext(context_, oldValue);
			}

			// Runs queued unconfined tasks until none are left, including any that the resume
			// above added.
			while(eventLoop.processUnconfinedEvent()) {
			}
		} catch (Throwable e) {
			try {
				handleFatalException(e);
			} catch (Throwable th) {
				eventLoop.decrementUseCount(true);
				throw th;
			}
		}

		eventLoop.decrementUseCount(true);
	}

	@Override
	public final Object takeState() {
		// Resetting to UNDEFINED means each stored state is consumed once; a second call returns
		// UNDEFINED.
		Object result = state;
		this.state = DispatchUtils.UNDEFINED;
		return result;
	}

	@Override
	public final String toString() {
		return "DispatchedContinuation[" + dispatcher + ", " + DebugStrings.toDebugString(continuation) + ']';
	}

	// Rethrows any throwable without the compiler's checked-exception rules.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		try {
			// The offset is looked up by name, so the string must match the field declared above;
			// if the lookup fails, class initialization fails.
			FIELD_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
}
