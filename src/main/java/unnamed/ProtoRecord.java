/*
 * Generated message with a registered default instance. It answers the runtime's requests through
 * dispatch.
 */
package unnamed;

public final class ProtoRecord extends ProtoMessage {
    private int presenceBits;
    private HeaderMessage header;
    private ProfileMessage items;
    private int flags;
    private static final ProtoRecord DEFAULT_INSTANCE;

    static {
        ProtoRecord reds = new ProtoRecord();
        DEFAULT_INSTANCE = reds;
        ProtoMessage.registerDefaultInstance(ProtoRecord.class, reds);
    }

    @Override
    public final Object dispatch(int i) {
        // The request is shifted by one: 1 returns byte 1, 3 returns schema info, 4 returns a new
        // instance, 5 returns a builder and 6 returns the default instance. Any other value throws
        // a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoVerifiers.VERIFIER, ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
