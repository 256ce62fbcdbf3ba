package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Compile-only stand-in for emoji2's EmojiCompat; only library cases use it. */
public class EmojiSupport {
    public final ReentrantReadWriteLock initLock = new ReentrantReadWriteLock();
    public final ArrayList initCallbacks = new ArrayList();

    public static EmojiSupport get() {
        throw new UnsupportedOperationException();
    }

    public int getLoadState() {
        return 0;
    }
}
