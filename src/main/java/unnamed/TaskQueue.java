package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** The downloader's queue: the key in work, those waiting in order, and all of them. Guarded by itself. */
public final class TaskQueue {
    public DownloadKey current;
    public final ArrayList<DownloadKey> pending = new ArrayList<>();
    public final HashSet<DownloadKey> keys = new HashSet<>();

    public final synchronized void remove(DownloadKey key) {
        if (key.equals(current)) current = null;
        pending.remove(key);
        keys.remove(key);
    }
}
