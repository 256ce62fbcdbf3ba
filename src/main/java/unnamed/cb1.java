/*
 * Message schema whose instances carry only unknown-field data. Equality, hashing and serialized
 * size all come from UnknownFieldData, and merging goes to SchemaHelper.mergeUnknowns. The size
 * pass lays entries out as message-set items and caches the total in cachedSize. New instances are
 * copies of the prototype given to the constructor.
 */
package unnamed;

public final class cb1 implements MessageSchema3 {
    public final UnknownsHandler b;
    public final UnknownFields a;
    public final ExtensionsHandler c;

    public cb1(UnknownsHandler k, ExtensionsHandler c, UnknownFields messageLite) {
        this.b = k;
        // A null extensions handler fails here, at construction.
        c.getClass();
        this.c = c;
        this.a = messageLite;
    }

    @Override
    public final void a(Object targetParam, Object messageParam) {
        SchemaHelper.mergeUnknowns(this.b, targetParam, messageParam);
    }

    @Override
    public final void b(Object messageParam) {
        UnknownFields message = (UnknownFields) messageParam;
        UnknownsHandler k = this.b;
        k.getClass();
        UnknownFieldData unknownFields = message.unknownFields;
        boolean isMutable = unknownFields.mutable;
        if (isMutable) {
            unknownFields.mutable = false;
        }
        this.c.getClass();
        MessageFormatter.reject(messageParam);
        throw null;
    }

    @Override
    public final boolean c(Object messageParam) {
        this.c.getClass();
        MessageFormatter.reject(messageParam);
        throw null;
    }

    @Override
    public final boolean d(UnknownFields obj1, UnknownFields obj2) {
        this.b.getClass();
        UnknownFieldData s = obj1.unknownFields;
        UnknownFieldData t = obj2.unknownFields;
        // Two messages are equal exactly when their UnknownFieldData objects are equal.
        if (!s.equals(t)) {
            return false;
        }
        return true;
    }

    @Override
    public final void e(Object obj1, FieldReader obj2, ExtensionsRegistry extensionRegistry) {
        this.b.getClass();
        UnknownsHandler.unknownsOf(obj1);
        this.c.getClass();
        obj1.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int f(UnknownFields message) {
        this.b.getClass();
        return message.unknownFields.hashCode();
    }

    @Override
    public final int g(UnknownFields message) {
        this.b.getClass();
        UnknownFieldData unknownFields = message.unknownFields;
        // -1 means not yet computed; any other value is returned without recounting.
        int cached = unknownFields.cachedSize;
        if (cached != -1.0) {
            return cached;
        }
        int total = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // A tag holds the field number above three wire-type bits, so >>> 3 recovers the
            // number.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteBlock value = (ByteBlock) unknownFields.values[index];
            // Each entry is a message-set item: start and end group tags for field 1, a type-id
            // field 2 holding the field number, and a length-delimited field 3 holding the bytes.
            // With one-byte tags and varints, field 5 with 10 bytes costs a 2 + 1 + 1 header plus
            // a 10 + 1 + 1 payload, 16 in all.
            int itemTags = SizeCalc.tagSize(1) << 1;
            int typeIdTag = 2;
            typeIdTag = SizeCalc.tagSize(typeIdTag);
            int typeIdSize = SizeCalc.varintSize(fieldNumber);
            int header = itemTags + typeIdTag + typeIdSize;
            int messageTag = 3;
            int messageTagSize = SizeCalc.tagSize(messageTag);
            int length = value.size();
            int lengthSize = SizeCalc.varintSize(length);
            int entry = length + lengthSize + messageTagSize;
            total += entry + header;
        }
        // Stored so the next call returns early.
        unknownFields.cachedSize = total;
        return total;
    }

    @Override
    public final void h(Object obj, FieldWriter obj2) {
        this.c.getClass();
        MessageFormatter.reject(obj);
        throw null;
    }

    @Override
    public final UnknownFields i() {
        UnknownFields messageLite = this.a;
        if (messageLite != null) {
            // Returns a new mutable copy of the prototype from the constructor.
            UnknownFields copy =
                    messageLite.newMutableCopy();
            return copy;
        }
        return ((MessageBuilder) messageLite.dispatch(5)).build();
    }
}
