package unnamed;

import android.os.IBinder;

/** Compile-only stand-in for a Google Play services internal; only ServiceConnectionHandler's unreached cases name it. */
public final class DatabaseTask implements Runnable {
    public DatabaseTask(ServiceConnectionHandler handler, IBinder service, byte kind) {
    }

    @Override
    public void run() {
    }
}
