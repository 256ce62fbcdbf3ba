package unnamed;

/** Compile-only stand-in for an image-loading library internal; only QuranDatabase's unreached cases name it. */
public interface SourceInfo {
}
