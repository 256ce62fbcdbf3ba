package unnamed;

/**
 * Compile-only stand-in for an AndroidX fragment special-effects internal; no job reaches it.
 */
public final class AnimationState {
}
