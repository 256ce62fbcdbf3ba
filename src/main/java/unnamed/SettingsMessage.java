/*
 * Defines a message with a value slot holding either a PrimaryConfig or a SecondaryConfig, a mode
 * enum with a presence bit, and a repeated item list. A shared default instance, created and
 * registered when the class loads, backs both parse methods, newBuilder and the defaults that
 * getters return. dynamicMethod supplies schema info, new instances and builders on request.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SettingsMessage extends ForwardingArgs {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * 0 means no config is set; 1 means value_ holds a PrimaryConfig and 2 a SecondaryConfig.
     */
    private int valueCase_ = 0;
    private Object value_;
    /**
     * Starts as the shared empty list, which addAllItems replaces with a mutable copy before the
     * first add.
     */
    private MessageList items_ = MessageLists.EMPTY;
    private int mode_;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ForwardingArgs.registerDefault(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage parseFrom(ByteKeyBuilder byteKeyBuilder) {
        SettingsMessage settingsMessage = DEFAULT_INSTANCE;
        ExtensionTable shared = ExtensionTable.shared;
        int i = ParserConfig.mode;
        // Parses with ExtensionTable.empty, and the result goes through ensureInitialized before
        // the cast.
        ForwardingArgs parsed = ForwardingArgs.parse(settingsMessage, byteKeyBuilder, ExtensionTable.empty);
        ForwardingArgs.ensureInitialized(parsed);
        return (SettingsMessage) parsed;
    }

    public static SettingsMessage parseFromBytes(byte[] bytes, ExtensionTable extensionTable) throws MessageParseException {
        // Parses bytes.length bytes of the array.
        ForwardingArgs parsed = ForwardingArgs.parseBytes(DEFAULT_INSTANCE, bytes, bytes.length, extensionTable);
        ForwardingArgs.ensureInitialized(parsed);
        return (SettingsMessage) parsed;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final SecondaryConfig getSecondaryConfig() {
        return this.valueCase_ == 2 ? (SecondaryConfig) this.value_ : SecondaryConfig.getDefaultInstance();
    }

    public final SettingsMode getMode() {
        SettingsMode mode = SettingsMode.forNumber(this.mode_);
        // Numbers that forNumber does not recognize come back as UNSUPPORTED instead of null.
        return mode == null ? SettingsMode.UNSUPPORTED : mode;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final void setPrimaryConfig(PrimaryConfig primaryConfig) {
        // A null argument throws before any field changes.
        Objects.requireNonNull(primaryConfig);
        this.value_ = primaryConfig;
        // Setting one config replaces the other: setPrimaryConfig followed by setSecondaryConfig
        // leaves only the secondary, and getPrimaryConfig then returns the default.
        this.valueCase_ = 1;
    }

    public final void setSecondaryConfig(SecondaryConfig secondaryConfig) {
        Objects.requireNonNull(secondaryConfig);
        this.value_ = secondaryConfig;
        this.valueCase_ = 2;
    }

    public final void setMode(SettingsMode mode) {
        this.mode_ = mode.number;
        // Bit 1 of bitField0_ records that a mode was set explicitly.
        this.bitField0_ |= 1;
    }

    public final void addAllItems(MessageList items) {
        MessageList current = this.items_;
        // A frozen list is replaced by a mutable copy first
        if (!((ImmutableBase) current).mutable) {
            current = ForwardingArgs.mutableCopyOf(current);
            this.items_ = current;
        }
        // The arguments go source first, destination second.
        ForwardingBase.addAll(items, current);
    }

    @Override
    public final Object dynamicMethod(int i, ForwardingArgs forwardingArgs) {
        int step = StringFormat.ordinalOf(i);
        // Step 2 yields schema info, 3 a fresh empty instance, 4 a builder on the default
        // instance, and any other step null.
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    return null;
                }
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            return new SettingsMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PrimaryConfig.class, SecondaryConfig.class, "", MessageDefaults.modeVerifier, ""});
    }

    public final PrimaryConfig getPrimaryConfig() {
        if (this.valueCase_ == 1) {
            return (PrimaryConfig) this.value_;
        }
        return PrimaryConfig.getDefaultInstance();
    }
}
