/*
 * Holds a retry count, a timestamp and an enabled flag, each set once in the constructor.
 */
package unnamed;

public final class TimedFlag {
    public final long timestamp;
    public final boolean enabled;

    public final int retries;

    public TimedFlag(final int retries, final long timestamp, final boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.retries = retries;
    }
}
