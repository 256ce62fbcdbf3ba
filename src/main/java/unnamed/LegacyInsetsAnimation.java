package unnamed;

/**
 * Keyboard animation state of a sheet on platforms without WindowInsetsAnimation.
 */
public final class LegacyInsetsAnimation {
}
