package unnamed;

import android.os.IInterface;

/** Compile-only stand-in for a billing library internal; only ServiceConnectionHandler's unreached cases name it. */
public interface OverrideService extends IInterface {
}
