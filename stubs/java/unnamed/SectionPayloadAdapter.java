package unnamed;

/** Compile-only stand-in for media3's SectionReader; only library cases use it. */
public class SectionPayloadAdapter {
    public SectionPayloadAdapter(ProgramMapReader reader) {
    }
}
