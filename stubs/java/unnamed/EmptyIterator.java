package unnamed;

/** Compile-only stand-in for Guava's empty ImmutableList; only library cases use it. */
public class EmptyIterator {
}
