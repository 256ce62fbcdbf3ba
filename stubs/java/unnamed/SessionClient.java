package unnamed;

import android.content.Context;
import android.os.Looper;

/** Compile-only stand-in for a Play services session client; only library cases use it. */
public class SessionClient {
    public SessionClient(Context context, Looper looper, QuranDatabase connection, TaggedHolder callback, byte kind) {
    }

    public void connect() {
    }
}
