package unnamed;

/** Compile-only stand-in for androidx.fragment's animation info; only library cases use it. */
public class AnimationInfo {
}
