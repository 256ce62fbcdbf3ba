package unnamed;

/** Compile-only stand-in for a library callable reference; only library cases use it. */
public class CallableRef {
}
