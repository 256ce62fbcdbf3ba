package unnamed;

/** Compile-only stand-in for gms ConnectionResult; only library cases use it. */
public class ConnectionStatus {
}
