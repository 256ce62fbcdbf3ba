package unnamed;

/** Compile-only stand-in for a media library internal (closed captions); only QuranDatabase's unreached cases name it. */
public interface ReportListener {
    void onReport(ReportSource source, String first, String second);
}
