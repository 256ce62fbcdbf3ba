package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the UMP ConsentInformation: the request flag and timestamps the app writes, and the
 * executor (in holder.value) that runs a consent request.
 */
public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean requested;
    public final Metrics metrics = new Metrics();
    public final Holder holder = new Holder(new TaskExecutor(), null);

    public static final class Metrics {
        public final AtomicReference<Queue<Long>> timestamps = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }
}
