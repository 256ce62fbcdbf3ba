package unnamed;

import android.os.Looper;

/** Compile-only stand-in for a gms services registry; only library cases use it. */
public class Services {
    public static final Services INSTANCE = new Services();
    public final Threads threads = new Threads();

    public static class Threads {
        public Looper looper() {
            return null;
        }
    }
}
