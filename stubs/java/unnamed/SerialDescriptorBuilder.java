package unnamed;

/** Compile-only stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder; only library cases use it. */
public class SerialDescriptorBuilder {
    public static void element(SerialDescriptorBuilder builder, String name, Object descriptor) {
        throw new UnsupportedOperationException();
    }
}
