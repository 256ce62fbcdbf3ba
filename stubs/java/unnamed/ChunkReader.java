package unnamed;

/** Compile-only stand-in for media3's subtitle output consumer; only library cases use it. */
public class ChunkReader {
}
