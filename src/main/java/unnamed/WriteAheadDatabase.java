/*
 * Closeable source of a database handle with a write-ahead logging switch.
 */
package unnamed;

import java.io.Closeable;

public interface WriteAheadDatabase extends Closeable
{
    DatabaseHandle database();

    void setWriteAheadLoggingEnabled(final boolean enabled);
}
