/*
 * Message type with a name, a repeated item list of RequestItemMessage and a value field. The
 * static block creates one default instance and registers it with GeneratedMessageBase.
 * handleMethod maps the request code through MessageFormatter.methodIndex. Index 2 returns schema
 * information naming the item class, 3 a fresh empty message, 4 a builder seeded from the default
 * instance, and any other index null.
 */
package unnamed;

public final class ProtoRequestMessage extends GeneratedMessageBase
{

    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ITEM_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    private static final ProtoRequestMessage DEFAULT_INSTANCE;
    private ProtoList item_;
    private int version_;
    private int value_;
    private String name_;

    static 
    {
        ProtoRequestMessage protorequestmessage = new ProtoRequestMessage();
        DEFAULT_INSTANCE = protorequestmessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoRequestMessage.class, protorequestmessage);
    }

    public ProtoRequestMessage()
    {
        name_ = "";
        // Items start as the shared empty list, so a new message never holds a null list.
        item_ = ProtoArrayList.EMPTY;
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
                "", "", "", RequestItemMessage.class, "", ProtoEnumVerifier.INSTANCE
            });

        case 3:
            return new ProtoRequestMessage();

        case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
    }

}
