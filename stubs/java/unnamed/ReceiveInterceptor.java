package unnamed;

/** Compile-only stand-in for a Ktor receive interceptor; only library cases use it. */
public class ReceiveInterceptor {
    public ReceiveInterceptor(InterceptorPlugin plugin, Object continuation, byte kind) {
    }
}
