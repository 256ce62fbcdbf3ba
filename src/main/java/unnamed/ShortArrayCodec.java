/*
 * Codec between an immutable ShortArrayValue and a growable ShortBuilder, reading and writing one
 * short per element index through the descriptor. Decoding fills a builder element by element;
 * encoding writes the first n values in order.
 */
package unnamed;

public final class ShortArrayCodec extends CodecBase
{
    public static final ShortArrayCodec INSTANCE;

    static {
        INSTANCE = new ShortArrayCodec(ShortSerializers.DEFAULT);
    }

    @Override
    public final int size(final Object o) {
        return ((ShortArrayValue)o).values.length;
    }

    @Override
    public final void readElement(final ElementReader reader, final int n, final Object o) {
        final ShortBuilder builder = (ShortBuilder)o;
        final short value = reader.element(this.descriptor, n).readShort();
        // Capacity is ensured before the write, so position never runs past the buffer.
        ArrayBuilderBase.ensureCapacityDefault(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(final Object o) {
        final short[] values = ((ShortArrayValue)o).values;
        final ShortBuilder builder = new ShortBuilder();
        // The builder starts with the value's array and with position at its length, so later
        // reads append after the existing elements.
        builder.buffer = values;
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmpty() {
        return new ShortArrayValue(new short[0]);
    }

    @Override
    public final void writeElements(final ElementWriter writer, final Object o, final int n) {
        final short[] values = ((ShortArrayValue)o).values;
        // The caller must keep n within values.length; a larger n throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < n; ++i) {
            writer.element(this.descriptor, i).putShort(values[i]);
        }
    }

    public ShortArrayCodec(final ActiveTextSerializer activeTextSerializer) {
        super(activeTextSerializer);
    }
}
