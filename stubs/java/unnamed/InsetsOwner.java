package unnamed;

/**
 * Compile-only stand-in for an AndroidX window-insets internal; no job reaches it.
 */
public final class InsetsOwner {
}
