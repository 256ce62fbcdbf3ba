package unnamed;

import android.media.MediaCodec;

/** Thrown when a decoder error occurs. */
public class DecoderException extends BaseDecoderException {

  /** Android codec error code, or 0 if the exception does not relate to a codec error. */
  public final int errorCode;

  /** Creates an instance. */
  public DecoderException(IllegalStateException error, DecoderInfo decoderInfo) {
    super("Decoder failed: " + (decoderInfo == null ? null : decoderInfo.name), error, 0);
    int codecErrorCode;
    if (error instanceof MediaCodec.CodecException) {
      MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
      codecException.getDiagnosticInfo();
      codecErrorCode = codecException.getErrorCode();
    } else {
      codecErrorCode = 0;
    }
    errorCode = codecErrorCode;
  }
}
