package unnamed;

/** Compile-only stand-in for media3's MediaCodecUtil.DecoderQueryException; only ApiCompat's unreached media cases use it. */
public class CodecQueryException extends Exception {
}
