package unnamed;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class SharedSnapshot {
    public final SharedFlagSnapshot snapshot;
    public final LoadStatus status;

    public SharedSnapshot(SharedFlagSnapshot snapshot, LoadStatus status) {
        this.snapshot = snapshot;
        this.status = status;
    }
}
