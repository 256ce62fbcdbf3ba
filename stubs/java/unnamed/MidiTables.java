package unnamed;

/** Compile-only stand-in for media3 MIDI tables; only library cases use it. */
public class MidiTables {
    public static final int[] DATA = new int[0];
}
