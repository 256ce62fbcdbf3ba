package unnamed;

/** Compile-only stand-in for okio's Buffer; only library cases use it. */
public class ByteWriter {
    public Object buffer;

    public void writeVarInt(int value) {
    }

    public void writeString(String value) {
    }

    public byte[] toByteArray(Object buffer) {
        return new byte[0];
    }
}
