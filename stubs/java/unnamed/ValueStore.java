package unnamed;

/** Compile-only stand-in for a library value store; only library cases use it. */
public class ValueStore {
}
