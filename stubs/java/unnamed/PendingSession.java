package unnamed;

/** Compile-only stand-in for a Play services pending session; only library cases use it. */
public class PendingSession {
    public PendingSession(ClientHolder holder) {
    }
}
