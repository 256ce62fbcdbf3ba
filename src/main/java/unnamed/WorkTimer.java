/*
 * Runs per-key timeouts on a single scheduler thread. scheduleTimeout replaces any earlier timeout
 * for the same key, stores a new task and its listener under that key, and schedules the task.
 * cancelTimeout removes both entries. Both maps are changed only while holding lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer
{

    public final Object lock;
    public final ScheduledExecutorService executor;
    public final HashMap pendingCallbacks;
    public final HashMap scheduledTasks;

    public WorkTimer()
    {
        TimerThreadFactory threadFactory = new TimerThreadFactory();
        threadFactory.count = 0;
        scheduledTasks = new HashMap();
        pendingCallbacks = new HashMap();
        lock = new Object();
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void cancelTimeout(String s)
    {
        synchronized (lock)
        {
            // The listener is removed only when a task was registered under the key.
            if ((TimeoutRunnable)scheduledTasks.remove(s) != null)
            {
                LogTags.get().debug();
                pendingCallbacks.remove(s);
            }
        }
    }

    public final void scheduleTimeout(String s, TimeoutListener listener)
    {
        synchronized (lock)
        {
            LogTags.get().debug();
            // Clears any earlier timeout for the key before the new one is stored. The nested lock
            // is re-entered by the same thread, so the call does not block.
            cancelTimeout(s);
            TimeoutRunnable task = new TimeoutRunnable(this, s);
            scheduledTasks.put(s, task);
            pendingCallbacks.put(s, listener);
            // Ten minutes
            executor.schedule(task, 0x927c0L, TimeUnit.MILLISECONDS);
        }
    }

    static 
    {
        LogTags.tagWithPrefix("WorkTimer");
    }
}
