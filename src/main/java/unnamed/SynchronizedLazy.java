/*
 * Computes a value once, on first request, and caches it using double-checked locking. A volatile
 * read serves the fast path, and a lock guards the single call to the initializer. A sentinel
 * marks the not-yet-computed state, so null can be cached as a real result.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public Initializer initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(Initializer initializer) {
        this.initializer = initializer;
        this.cachedValue = PrefixFactory.UNINITIALIZED;
        // Locks on itself, so outside code synchronizing on this object contends with
        // initialization.
        this.lock = this;
    }

    @Override
    public final boolean isInitialized() {
        return this.cachedValue != PrefixFactory.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object value = this.cachedValue;
        PrefixFactory uninitialized = PrefixFactory.UNINITIALIZED;
        if (value != uninitialized) {
            return value;
        }
        Object result;
        synchronized (this.lock) {
            // Re-reads inside the lock because another thread may have finished initializing after
            // the first check.
            result = this.cachedValue;
            if (result == uninitialized) {
                Initializer initializer = this.initializer;
                initializer.getClass();
                result = initializer.invoke();
                this.cachedValue = result;
                // Drops the initializer once it has run; if invoke throws, nothing is cached and
                // the next call tries again.
                this.initializer = null;
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        // Reports without forcing initialization.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
