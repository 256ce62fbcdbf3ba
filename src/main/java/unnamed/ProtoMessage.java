/*
 * A protobuf-lite style message with a version defaulting to 1 and a field list, whose static
 * block registers one shared default instance for lookups by class.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0;
    private int version = 1;
    /**
     * Starts as the shared empty list until values are set.
     */
    private ProtoList fields = ArrayProtoList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    // 2: schema info, 3: new instance, 4: new builder, 5: default instance, 6: parser.
    @Override
    public final Object dynamicMethod(int method) {
        // Indexes are method − 1, so the labels above count from 2: method 3 gives schema info and
        // method 7 the parser; any other method, 1 and 2 included, returns null.
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        if (index != 6) {
                            return null;
                        }
                        return LiteMessage.parserFor(ProtoMessage.class);
                    }
                    return ProtoMessage.DEFAULT_INSTANCE;
                }
                return new ProtoMessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
            }
            return new ProtoMessage();
        }
        Object[] objects = {"", "", ValueVerifiers.VERSION, "", ProtoMessageField.class};
        ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", objects);
    }
}
