/*
 * Shared serializer that writes and reads values as primitive ints under the "kotlin.Int"
 * descriptor.
 */
package unnamed;

public final class IntSerializer implements ActiveTextSerializer {
    public static final IntSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new IntSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted and narrowed with intValue, so a Long beyond int range keeps only
        // its low 32 bits.
        encoder.encodeInt(((Number) value).intValue());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
