package unnamed;

/** Compile-only stand-in for a media3 TS section payload reader; only library cases use it. */
public interface SectionReader {
    void onEventReceived(TimeAdjuster adjuster, OutputSink output, TrackIds trackIds);

    void parseSection(ByteBuffer2 buffer);
}
