package unnamed;

/** Compile-only stand-in for a gms pending request; only library cases use it. */
public class PendingRequest {
}
