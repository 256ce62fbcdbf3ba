package unnamed;

/** Compile-only stand-in for a Ktor interceptor plugin; only library cases use it. */
public class InterceptorPlugin extends ClientPlugin {
}
