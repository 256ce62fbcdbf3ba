/*
 * Protocol buffer message with two enum-valued fields, kind and mode, each stored as its number
 * minus 2 and marked in bitField. The static block creates and registers the default instance,
 * which newBuilder and dynamicMethod reuse.
 */
package unnamed;

public final class SettingsProto extends ProtoMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private int kind;
    private int mode;

    static {
        SettingsProto instance = new SettingsProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(SettingsProto.class, instance);
    }

    public static SettingsProtoBuilder newBuilder() {
        SettingsProto instance = DEFAULT_INSTANCE;
        return (SettingsProtoBuilder) instance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object object;
        // The switch runs on method minus 1, so method 3 builds schema info, 4 a new message, 5 a
        // builder, 6 returns the default instance, and 7 a parser; any other value gives null.
        switch (method - 1) {
            case 2:
                Object[] array = {"", "", ""};
                SettingsProto instance = DEFAULT_INSTANCE;
                object = new MessageSchemaInfo(instance, "", array);
                break;
            case 3:
                object = new SettingsProto();
                break;
            case 4:
                object = new SettingsProtoBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                object = DEFAULT_INSTANCE;
                break;
            case 6:
                object = ProtoMessage.createParser(SettingsProto.class);
                break;
            default:
                object = null;
                break;
        }
        return object;
    }

    /**
     * For example, setKind(3) stores 1 and sets presence bit 1.
     */
    public final void setKind(int i) {
        this.kind = i - 2;
        this.bitField |= 1;
    }

    public final void setMode(int i) {
        // For 1, Failures.raise is called and neither mode nor bitField is written; any other
        // value is stored and sets presence bit 2.
        if (i != 1) {
            this.mode = i - 2;
            this.bitField |= 2;
        } else {
            byte[] bytes = ProtoSupport.EMPTY_BYTE_ARRAY;
            Failures.raise("Can't get the number of an unknown enum value.");
        }
    }
}
