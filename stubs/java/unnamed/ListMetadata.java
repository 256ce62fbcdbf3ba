package unnamed;

/** Compile-only stand-in for gms list metadata; only library cases use it. */
public class ListMetadata {
}
