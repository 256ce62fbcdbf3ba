package unnamed;

/** Compile-only stand-in for a library marker interface; only library cases use it. */
public interface ConfigRegistry {
}
