package unnamed;

/** Compile-only stand-in for the lock object of Guava's memoizing supplier; only library cases use it. */
public class Lock {
}
