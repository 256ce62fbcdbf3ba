/*
 * Codec for LongArrayValue that decodes elements one at a time into a growable LongArrayBuilder.
 * It encodes the first n stored longs in order. The shared INSTANCE uses LongElementCodec for
 * single elements.
 */
package unnamed;

public final class LongArraySerializer extends PrimitiveArrayCodec {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongElementCodec.INSTANCE);

    public LongArraySerializer(ElementCodec elementCodec) {
        super(elementCodec);
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((LongArrayValue) obj).storage.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] storage = ((LongArrayValue) obj).storage;
        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder starts on the value's own array with position at its end, so decoded
        // elements append after the existing ones.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        builder.getClass();
        long value = decoder.decodeInlineElement(descriptor, i).decodeLong();
        // Makes room before writing at position, which then advances by one.
        ArrayBuilderBase.ensureCapacityForNext(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object emptyArray() {
        long[] jArr = new long[0];
        return new LongArrayValue(jArr);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        long[] storage = ((LongArrayValue) obj).storage;
        encoder.getClass();
        // Writes only the first i elements; an i above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(descriptor, i2).encodeLong(storage[i2]);
        }
    }
}
