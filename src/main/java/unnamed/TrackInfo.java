package unnamed;

/**
 * A surah as the player lists it: id and number are the surah number, ayahCount its verse count.
 * favorite and marked are read and written under lock.
 */
public final class TrackInfo {
    public final int id;
    public final int number;
    public final String name;
    public final boolean meccan;
    public final int ayahCount;
    /** Audio files of the surah: ayah 0 (the opening) to ayahCount, without ayah 0 for surahs 1 and 9. */
    public final int fileCount;
    public final Object lock = new Object();
    public boolean favorite;
    public boolean marked;

    public TrackInfo(int id, String name, boolean meccan, int ayahCount) {
        this.id = id;
        this.number = id;
        this.name = name;
        this.meccan = meccan;
        this.ayahCount = ayahCount;
        this.fileCount = id == 1 || id == 9 ? ayahCount : ayahCount + 1;
    }
}
