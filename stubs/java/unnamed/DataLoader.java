package unnamed;

/** Compile-only stand-in for Glide's ModelLoader; only library cases use it. */
public class DataLoader {
}
