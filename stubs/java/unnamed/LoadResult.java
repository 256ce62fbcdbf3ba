package unnamed;

/** Compile-only stand-in for a gms load result; only library cases use it. */
public class LoadResult {
}
