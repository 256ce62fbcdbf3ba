package unnamed;

/** Compile-only stand-in for androidx.core's FontInfo; only library cases use it. */
public class xi0 {
}
