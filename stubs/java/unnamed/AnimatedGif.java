package unnamed;

import java.nio.ByteBuffer;

/** Compile-only stand-in for Glide's GifDrawable; only library cases use it. */
public class AnimatedGif {
    public State state;

    public static class State {
        public FrameLoader frameLoader;
    }

    public static class FrameLoader {
        public GifDecoder gifDecoder;
    }

    public static class GifDecoder {
        public ByteBuffer rawData;
    }
}
