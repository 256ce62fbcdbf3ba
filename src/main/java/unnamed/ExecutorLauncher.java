/*
 * Runs a background task for an ad response, gated by flags read from the shared config store.
 * When launching is disabled nothing runs. Otherwise the task goes to the default background
 * executor. If a dedicated pool is enabled, it goes instead to a new fixed-size pool whose threads
 * use the configured priority. In that case every call to launch builds its own pool.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorLauncher {

    public final LaunchSettings settings;
    public final WorkerFactory threadFactory;

    public ExecutorLauncher(LaunchSettings settings, WorkerFactory threadFactory) {
        this.settings = settings;
        this.threadFactory = threadFactory;
    }

    public final void launch(Context context, final AdResponse adResponse) {
        ConfigKey launchEnabledKey;
        launchEnabledKey = ConfigKeys.launchEnabled;
        ConfigProvider configProvider = ConfigProvider.instance;

        ConfigStore store = configProvider.store;
        ConfigStore store1 = configProvider.store;
        // Returns before any executor is chosen or created when the launch flag is off.
        if (!(Boolean) store.get(launchEnabledKey)) {
            return;
        }

        Executor executor = BackgroundExecutors.defaultExecutor;

        ConfigKey dedicatedPoolKey = ConfigKeys.dedicatedPoolEnabled;

        if ((Boolean) store1.get(dedicatedPoolKey)) {

            ConfigKey priorityKey = ConfigKeys.threadPriority;

            int threadPriority = (Integer) store1.get(priorityKey);

            PriorityThreadFactory poolThreadFactory = new PriorityThreadFactory(threadPriority);

            ConfigKey poolSizeKey = ConfigKeys.poolSize;
            int poolSize = (Integer) store1.get(poolSizeKey);
            long timeout = 10L;
            TimeUnit unit = TimeUnit.SECONDS;
            LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();

            // Core and maximum sizes are equal, so the pool never grows past poolSize threads, and
            // extra tasks wait in the unbounded queue.
            executor = new ThreadPoolExecutor(poolSize, poolSize, timeout, unit, linkedBlockingQueue, poolThreadFactory);
            // Each launch has its own pool: its threads end once idle for the timeout.
            ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);

        }

        // The task captures this launcher, the context and the response, and it is the only work
        // submitted per call.
        Runnable task = new TaggedRunnable(this, context, adResponse, (byte) 17);

        executor.execute(task);
    }

}
