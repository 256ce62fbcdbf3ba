/*
 * Exposes a fixed, static list of the two header names "Transfer-Encoding" and "Upgrade".
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class HopByHopHeaders {
    public static final List HOP_BY_HOP_HEADERS;

    static {
        List headers = Arrays.asList("Transfer-Encoding", "Upgrade");
        headers.getClass();
        HOP_BY_HOP_HEADERS = headers;
    }
}
