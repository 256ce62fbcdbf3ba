package unnamed;

/** Compile-only stand-in for Glide's GlideUrl; only library cases use it. */
public class ModelUrl {
}
