package unnamed;

/** Compile-only stand-in for a gms client connection; only library cases use it. */
public class ClientConnection {
    public final Object lock = new Object();
}
