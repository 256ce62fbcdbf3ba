package unnamed;

/** Compile-only stand-in for androidx.core's FontFileResourceEntry; only library cases use it. */
public class ui0 {
}
