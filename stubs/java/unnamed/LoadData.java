package unnamed;

/** Compile-only stand-in for a media library internal (closed captions); only QuranDatabase's unreached cases name it. */
public final class LoadData {
}
