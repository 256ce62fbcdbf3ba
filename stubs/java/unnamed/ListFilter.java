package unnamed;

/** Compile-only stand-in for a gms list filter; only library cases use it. */
public class ListFilter {
}
