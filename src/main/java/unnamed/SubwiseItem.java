package unnamed;

/**
 * A topic of the subwise tab: its verses are ranges {sura, first verse, last verse}.
 */
public final class SubwiseItem {
    public final int id;
    public final String title;
    public final int[][] verses;

    public SubwiseItem(int id, String title, int[][] verses) {
        this.id = id;
        this.title = title;
        this.verses = verses;
    }
}
