package unnamed;

/** Compile-only stand-in for androidx.fragment's animation operation; only library cases use it. */
public class AnimatedItem {
}
