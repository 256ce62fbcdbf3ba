package unnamed;

/** Compile-only stand-in for an ads request context; only library cases use it. */
public class RequestContext {
}
