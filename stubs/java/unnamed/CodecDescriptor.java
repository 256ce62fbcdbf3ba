package unnamed;

import android.media.MediaCodecInfo;

/** Compile-only stand-in for media3's MediaCodecInfo; only ApiCompat's unreached media cases use it. */
public class CodecDescriptor {
    public MediaCodecInfo.CodecCapabilities capabilities;
}
