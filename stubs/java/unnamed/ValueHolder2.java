package unnamed;

/** Compile-only stand-in for a library value holder; only library cases use it. */
public class ValueHolder2 {
}
