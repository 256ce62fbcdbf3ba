package unnamed;

import java.util.List;

/** Compile-only stand-in for the checkable rows of DownloadListAdapter kind 0, which nothing builds. */
public class CheckableEntry {
    public Entry item;
    public boolean checked;

    public static class Entry {
        public String name;
        public List entries;
    }
}
