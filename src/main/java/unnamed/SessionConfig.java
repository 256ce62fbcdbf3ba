/*
 * Holds settings copied from a SessionConfigBuilder: a timeout in milliseconds, a retry policy and
 * a tag. DEFAULT is whatever a fresh builder produces.
 */
package unnamed;

public final class SessionConfig {
    public static final SessionConfig DEFAULT = new SessionConfigBuilder().build();

    public final Object tag;
    public final RetryPolicy retryPolicy;
    public final long timeoutMillis;

    public SessionConfig(final SessionConfigBuilder builder) {
        this.timeoutMillis = builder.timeoutMillis;
        this.retryPolicy = (RetryPolicy) builder.retryPolicy;
        this.tag = builder.tag;
    }
}
