package unnamed;

/** Compile-only stand-in for media3's MediaCodecUtil; only ApiCompat's unreached media cases use it. */
public final class CodecSelector {
    public static ParsedResult findDecoders(MediaFormatSpec format, boolean secure, boolean tunneling) throws CodecQueryException {
        return ParsedResult.EMPTY;
    }
}
