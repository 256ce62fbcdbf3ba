/*
 * close() drives shutdown through a ResourceRegistry whose closed flag limits the closing work to
 * the first call, while onCleared runs on every call. Subclasses override onCleared for their own
 * cleanup.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Closes the registered {@link AutoCloseable} instances once and then calls {@link #onCleared()}.
 */
public abstract class ViewModelCloser {
    public final ResourceRegistry closeables = new ResourceRegistry();

    public void onCleared() {
    }

    public final void close() {
        ResourceRegistry registry = closeables;
        // The flag is set before the lock is taken, and a later call that sees it set goes
        // straight to onCleared.
        if (!registry.closed) {
            registry.closed = true;
            synchronized (registry.lock) {
                // Registered entries are closed before pending ones. The entries stay in the map,
                // while pending is cleared after its pass.
                for (AutoCloseable closeable : (Collection<AutoCloseable>) registry.entries.values()) {
                    ResourceRegistry.closeQuietly(closeable);
                }
                Iterator iterator = registry.pending.iterator();
                while (iterator.hasNext()) {
                    ResourceRegistry.closeQuietly((AutoCloseable) iterator.next());
                }
                registry.pending.clear();
            }
        }
        onCleared();
    }
}
