package unnamed;

/** Compile-only stand-in for gms OnConnectionFailedListener; only library cases use it. */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionStatus status);
}
