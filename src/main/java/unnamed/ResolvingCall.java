/*
 * API call that hands a remote request to a consumer and completes a CompletionSource with the
 * outcome. runRemote finds the consumer two delegate levels inside the registration and passes it
 * the client and the callback. A RemoteException becomes a Status failure, a RuntimeException
 * fails the callback directly, and a DeadObjectException is rethrown to the caller. The feature
 * list, feature count and auto-resolve flag all come straight from the registration.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ResolvingCall extends ApiCall {
	public final RequestBuilder registration;
	public final ExceptionConverter exceptionConverter;
	public final CompletionSource callback;

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Override
	public final void failWithStatus(final Status status) {
		ApiExceptionBase apiException = null;
		this.exceptionConverter.getClass();

		// When status.v is non-null the failure is a ResolvableException, otherwise a plain
		// ApiExceptionBase. The converter is only checked for null.
		if (status.v != null) {
			ResolvableException resolvableException = new ResolvableException(status);
			apiException = resolvableException;
		} else {
			apiException = new ApiExceptionBase(status);
		}

		this.callback.setException(apiException);
	}

	@Override
	public final void failWith(final RuntimeException exception) {
		this.callback.setException(exception);
	}

	@Override
	public final void runRemote(final ClientRequest request) {
		try {
			final CompletionSource callback = this.callback;
			try {
				if (false) {
					throw (DeadObjectException) null;
				}
				final RequestBuilder registration = this.registration;
				final RequestContext apiClient = request.client;
				final RemoteConsumer remoteConsumer =
					(RemoteConsumer) ((RequestBuilder) registration.delegate).delegate;
				remoteConsumer.accept(apiClient, callback);
				return;
			} catch (final DeadObjectException e) {
				throw e;
			} catch (final RemoteException e) {
				this.failWithStatus(ApiCall.statusFrom(e));
				return;
			} catch (final RuntimeException e) {
				callback.setException(e);
				return;
			}
		} catch (Throwable thrown) {
			// sneakyThrow rethrows the checked DeadObjectException unchanged, even though
			// runRemote declares no checked exceptions.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void setSuccess(final ApiCallSuspend task, final boolean success) {
		final Boolean success2 = success;
		((Map)task.results).put(callback, success2);
		// The outcome is stored in task.results, keyed by the callback, before the runnable is
		// submitted to the callback's executor.
		callback.executor.execute(new InsetsAnimationCallbackBase(task, callback));
	}

	@Override
	public final boolean isAutoResolve(final ClientRequest requestContext) {
		return this.registration.autoResolve;
	}

	@Override
	public final Feature[] getFeatures(final ClientRequest requestContext) {
		return this.registration.features;
	}

	@Override
	public final int getFeatureCount(final ClientRequest requestContext) {
		return this.registration.featureCount;
	}

	public ResolvingCall(final int callType, final RequestBuilder registration, final CompletionSource callback, final ExceptionConverter exceptionConverter) {
		super(callType);
		this.callback = callback;
		this.registration = registration;
		this.exceptionConverter = exceptionConverter;
		// Call type 2 combined with auto-resolve is rejected: an error is logged and a
		// NullPointerException thrown, so the constructor never returns such an object.
		if (callType == 2 && registration.autoResolve) {
			Check.logError("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
			throw new NullPointerException();
		}
	}
}
