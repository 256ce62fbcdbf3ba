package unnamed;

/** Compile-only stand-in for media3's TrackIdGenerator; only library cases use it. */
public class TrackIds {
    public int trackId;
    public String formatId;

    public void next() {
    }

    public void check() {
    }
}
