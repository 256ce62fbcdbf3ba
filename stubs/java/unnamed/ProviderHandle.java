package unnamed;

/** Compile-only stand-in for a Firebase component provider; only library cases use it. */
public class ProviderHandle {
}
