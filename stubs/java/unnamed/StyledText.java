package unnamed;

/** Compile-only stand-in for androidx.core's PrecomputedTextCompat; only library cases use it. */
public class StyledText {
}
