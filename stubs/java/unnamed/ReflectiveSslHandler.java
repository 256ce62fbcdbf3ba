package unnamed;

/** Compile-only stand-in for OkHttp's reflective socket adapter; only library cases use it. */
public class ReflectiveSslHandler extends SslSocketHandler {
    public ReflectiveSslHandler(Class socketClass) {
    }
}
