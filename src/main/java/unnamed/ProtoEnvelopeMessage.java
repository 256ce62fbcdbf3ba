/*
 * Message type with a name, a version and a settings field. The static block creates one default
 * instance and registers it with GeneratedMessageBase. handleMethod maps the request code through
 * MessageFormatter.methodIndex. Index 2 returns schema information built on the default instance,
 * 3 a fresh empty message, 4 a builder seeded from the default instance, and any other index null.
 */
package unnamed;

public final class ProtoEnvelopeMessage extends GeneratedMessageBase
{

    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    public static final int SETTINGS_FIELD_NUMBER = 3;
    private static final ProtoEnvelopeMessage DEFAULT_INSTANCE;
    private int flags_;
    private int version_;
    private WallpaperSettingsMessage settings_;
    private String name_;

    static 
    {
        ProtoEnvelopeMessage protoenvelopemessage = new ProtoEnvelopeMessage();
        DEFAULT_INSTANCE = protoenvelopemessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoEnvelopeMessage.class, protoenvelopemessage);
    }

    /**
     * The name starts non-null, so a new message never holds a null name.
     */
    public ProtoEnvelopeMessage()
    {
        name_ = "";
    }

    @Override
    public final Object handleMethod(int i, GeneratedMessageBase other)
    {
        switch (MessageFormatter.methodIndex(i))
        {
        default:
            return null;

        case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {
                "", "", "", ProtoEnumVerifier.INSTANCE, ""
            });

        case 3:
            return new ProtoEnvelopeMessage();

        case 4:
            return new EnvelopeBuilder(DEFAULT_INSTANCE);
        }
    }

}
