/*
 * Sets up one process-wide RequestQueue the first time an instance is built, then sends requests
 * through it. The constructor prefers the application context and, under LOCK, creates the queue
 * only while the static field is still null. Depending on a config flag, the queue comes either
 * from RequestQueueFactory or from a disk cache and network client that this class starts itself.
 * performRequest wraps each call in a NetworkRequest tied to a new ResponseFuture, may log it,
 * adds it to the shared queue and returns the future at once.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RequestQueueHolder {
	public static final Object LOCK;
	public static RequestQueue requestQueue;

	public RequestQueueHolder(Context context) {
		if (context.getApplicationContext() != null) {
			context = context.getApplicationContext();
		}

		// The lock keeps constructors on different threads from creating two queues, and every
		// later instance reuses the first one.
		synchronized (LOCK) {
			if (requestQueue == null) {
				// Config keys are initialized with the context before the factory flag below is
				// read.
				ConfigKeys.initialize(context);
				ConfigKey queueFromFactory = ConfigKeys.QUEUE_FROM_FACTORY;
				RequestQueue queue;
				if ((Boolean)ConfigProvider.INSTANCE.config.get(queueFromFactory)) {
					queue = RequestQueueFactory.newQueue(context);
				} else {
					NetworkClient network = new NetworkClient(new MultiTypeAdapter((byte)23));
					Context applicationContext = context.getApplicationContext();
					InsetsAnimationCallbackBase cache = new InsetsAnimationCallbackBase(applicationContext);
					queue = new RequestQueue(new DiskCache(cache), network);
					// start() is called only on a queue built here. A factory-built queue is
					// stored as returned.
					queue.start();
				}
				requestQueue = queue;
			}
		}
	}

	/**
	 * Performs request.
	 */
	public final ResponseFuture performRequest(int method, String url, HashMap headers, byte[] postBody) {
		ResponseFuture future = new ResponseFuture();
		ApiCallSuspend listener = new ApiCallSuspend(this, url, future, (byte)22);
		Diagnostics cat = new Diagnostics();
		NetworkRequest request = new NetworkRequest(this, method, url, future, listener, postBody, headers, cat);

		if (Diagnostics.isEnabled()) {
			try {
				if (false) {
					throw (RequestException) null;
				}
				Map stringHeaders = request.getHeaders();
				byte[] requestBody = null;
				if (postBody == null) requestBody = null;
				else requestBody = postBody;

				if (Diagnostics.isEnabled()) {
					RequestRecord record = new RequestRecord(url, "GET", stringHeaders, requestBody, (byte)22);
					cat.log("onNetworkRequest", record);
				}
			} catch (RequestException requestException) {
				// A RequestException from getHeaders is only logged as a warning, and the request
				// is still added to the queue below.
				String requestMessage = requestException.getMessage();
				int minLevel = Logger.MIN_LEVEL;
				Logger.logWarning(requestMessage);
			}
		}

		requestQueue.add(request);
		return future;
	}

	static {
		Object lock = new Object();
		LOCK = lock;
	}
}
