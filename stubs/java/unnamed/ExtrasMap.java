package unnamed;

/** Compile-only stand-in for androidx.lifecycle's CreationExtras; only library cases use it. */
public class ExtrasMap {
}
