package unnamed;

/**
 * One surah in a playlist. progress orders the custom sort; current marks the playing item;
 * selected and selectedAt belong to the edit mode.
 */
public final class TrackItem {
    public final int id;
    public long progress;
    public long addedAt;
    public TrackInfo info;
    public boolean current;
    public boolean selected;
    public long selectedAt;

    public TrackItem(int id, long progress) {
        this.id = id;
        this.progress = progress;
    }

    public final TrackInfo getInfo() {
        TrackInfo info = this.info;
        info.getClass();
        return info;
    }
}
