package unnamed;

/** Compile-only stand-in for a library default entry; only library cases use it. */
public class DefaultEntry {
}
