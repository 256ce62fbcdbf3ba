package unnamed;

import javax.net.ssl.SSLSocket;

/** Compile-only stand-in for OkHttp's socket adapter matcher; only library cases use it. */
public interface SslSocketMatcher {
    boolean matchesSocket(SSLSocket socket);

    SslSocketHandler findOpenSslSocket(SSLSocket socket) throws NoSuchMethodException;
}
