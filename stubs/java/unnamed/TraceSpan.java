package unnamed;

/** Compile-only stand-in for an ads trace span; only library cases use it. */
public class TraceSpan {
}
