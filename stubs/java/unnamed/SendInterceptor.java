package unnamed;

/** Compile-only stand-in for a Ktor send interceptor; only library cases use it. */
public class SendInterceptor {
    public SendInterceptor(InterceptorPlugin plugin, Object continuation, byte kind) {
    }
}
