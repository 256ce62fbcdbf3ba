package unnamed;

/** Compile-only stand-in for Glide's Options; only library cases use it. */
public class EncodeOptions {
}
