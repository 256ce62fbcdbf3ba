package unnamed;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (fetch handler); no job reaches it.
 */
public final class FetchRunner {
    public Object store;
    public Object redirect;

    public Object execute(Result task, long startTime, HashMap failedFiles) {
        throw new UnsupportedOperationException();
    }

    public void attach(InputStream stream) {
        throw new UnsupportedOperationException();
    }
}
