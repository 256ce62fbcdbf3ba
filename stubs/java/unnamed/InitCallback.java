package unnamed;

/** Compile-only stand-in for emoji2's EmojiCompat.InitCallback; only library cases use it. */
public class InitCallback {
}
