/*
 * Serializes a list of elements by building kotlinx.serialization's ListSerializer from the
 * element serializer and delegating every call to it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The kotlinx.serialization serializer of a list of elements.
 */
public final class ListSerializerWrapper implements KSerializer<Object> {
    public final KSerializer delegate;

    public ListSerializerWrapper(KSerializer elementSerializer, int kind) {
        this.delegate = BuiltinSerializersKt.ListSerializer(elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returning the delegate's descriptor gives the format the same shape as a plain list, so
        // the output matches what ListSerializer alone would write.
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
