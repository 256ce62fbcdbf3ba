package unnamed;

/** Compile-only stand-in for a gms list order; only library cases use it. */
public class ListOrder {
}
