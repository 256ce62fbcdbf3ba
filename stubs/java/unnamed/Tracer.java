package unnamed;

/** Compile-only stand-in for an ads tracer; only library cases use it. */
public class Tracer {
    public static void mark(Services services, TraceSpan span, String name) {
    }
}
