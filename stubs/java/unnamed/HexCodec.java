package unnamed;

/** Compile-only stand-in for a hex codec; only library cases use it. */
public class HexCodec {
    public static final HexCodec INSTANCE = new HexCodec();

    public HexCodec lowerCase() {
        return this;
    }

    public byte[] decode(String hex) {
        return new byte[0];
    }
}
