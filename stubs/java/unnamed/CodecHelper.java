package unnamed;

/** Compile-only stand-in for a library codec helper; only library cases use it. */
public class CodecHelper {
    public CodecHelper(byte kind) {
    }
}
