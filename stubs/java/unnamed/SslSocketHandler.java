package unnamed;

/** Compile-only stand-in for OkHttp's SocketAdapter; only library cases use it. */
public class SslSocketHandler {
}
