/*
 * Lite message with one int version field and a registered default instance. parseFrom reads a
 * record from input, starting from the default instance.
 */
package unnamed;

public final class VersionRecord extends LiteMessage {
    private static final VersionRecord DEFAULT_INSTANCE;
    private int version;

    static {
        VersionRecord protoVersionRecord = new VersionRecord();
        DEFAULT_INSTANCE = protoVersionRecord;
        LiteMessage.registerDefaultInstance(VersionRecord.class, protoVersionRecord);
    }


    public static VersionRecord parseFrom(ByteInput input, ExtensionLookup extensions) {
        VersionRecord readFrom = DEFAULT_INSTANCE;
        return (VersionRecord) LiteMessage.parseFrom(readFrom, input, extensions);
    }

    public static VersionRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage protoVersionRecord) {
        // The raw request is first mapped to an ordinal. Ordinal 2 returns schema info, 3 returns
        // a new instance and 4 returns a builder. Every other ordinal returns null rather than
        // failing.
        int u = MessageFormatter.toOrdinal(methodToInvoke);
        if (u != 2) {
            if (u != 3) {
                if (u != 4) {
                    return null;
                }
                return new LiteBuilder(DEFAULT_INSTANCE);
            }
            return new VersionRecord();
        }
        Object[] objArr = {""};
        VersionRecord protoVersionRecord2 = DEFAULT_INSTANCE;
        return new LiteSchemaInfo(protoVersionRecord2, "", objArr);

    }

    /**
     * This is 0 unless a parsed or built record sets it.
     */
    public final int getVersion() {
        return this.version;
    }
}
