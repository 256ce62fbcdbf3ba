package unnamed;

import android.content.Context;

/** Compile-only stand-in for a Play services client holder; only library cases use it. */
public class ClientHolder {
    public final Object lock = new Object();
    public SessionClient client;

    public ClientHolder(Context context, byte kind) {
    }
}
