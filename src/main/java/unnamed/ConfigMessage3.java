/*
 * Message type holding a mode, an optional settings object and six byte fields, with a shared
 * default instance that the static initializer registers with ForwardingArgs. parseFrom and
 * newBuilder both go through that default instance. dynamicMethod answers numbered requests with
 * schema info, a fresh instance or a builder. The byte setters reject null, and setSettings
 * records in bitField that settings has been set.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage3 extends ForwardingArgs {
    public static final int VERSION;
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private int mode;
    private ProtoConfig settings;
    private ByteKey nameBytes;
    private ByteKey valueBytes;
    private ByteKey urlBytes;
    private ByteKey tagBytes;
    private ByteKey labelBytes;
    private ByteKey dataBytes;

    /**
     * Every byte field starts as ByteKey.EMPTY, so the byte getters return EMPTY rather than null
     * until a setter replaces it.
     */
    public ConfigMessage3() {
        ByteKeyBuilder byteKeyBuilder = ByteKey.EMPTY;
        this.nameBytes = byteKeyBuilder;
        this.valueBytes = byteKeyBuilder;
        this.urlBytes = byteKeyBuilder;
        this.tagBytes = byteKeyBuilder;
        this.labelBytes = byteKeyBuilder;
        this.dataBytes = byteKeyBuilder;
    }

    public static ConfigMessage3 parseFrom(ByteKey byteKey, ParseOptions parseOptions) {
        return (ConfigMessage3) ForwardingArgs.parseMessage(DEFAULT_INSTANCE, byteKey, parseOptions);
    }

    @Override // unnamed.ForwardingArgs
    public final Object dynamicMethod(int i, ForwardingArgs forwardingArgs) {
        // The raw code is first mapped to an index. Index 2 yields the schema description, 3 a new
        // empty instance and 4 a builder over the default instance, while any other index returns
        // null.
        int methodId = StringFormat.methodIndex(i);
        if (methodId == 2) {
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
        }
        if (methodId == 3) {
            return new ConfigMessage3();
        }
        if (methodId != 4) {
            return null;
        }
        return new ConfigMessage3Builder(DEFAULT_INSTANCE);
    }

    static {
        // The default instance is created and registered here, before parseFrom, dynamicMethod or
        // newBuilder can use it.
        VERSION = 0;
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        ForwardingArgs.registerDefault(ConfigMessage3.class, configMessage3);
    }

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoConfig getSettings() {
        ProtoConfig protoConfig = this.settings;
        // An unset settings field falls back to ProtoConfig's default instance instead of
        // returning null.
        return protoConfig == null ? ProtoConfig.getDefaultInstance() : protoConfig;
    }

    public final ByteKey getNameBytes() {
        return this.nameBytes;
    }

    public final ByteKey getValueBytes() {
        return this.valueBytes;
    }

    public final ByteKey getUrlBytes() {
        return this.urlBytes;
    }

    public final ByteKey getTagBytes() {
        return this.tagBytes;
    }

    public final ByteKey getLabelBytes() {
        return this.labelBytes;
    }

    public final ByteKey getDataBytes() {
        return this.dataBytes;
    }

    /**
     * The argument is ignored, and mode is always reset to zero.
     */
    public final void clearMode(int i) {
        this.mode = 0;
    }

    public final void setSettings(ProtoConfig protoConfig) {
        this.settings = protoConfig;
        // Bit 1 of bitField records that settings has been assigned through this setter.
        this.bitField |= 1;
    }

    public final void setNameBytes(ByteKeyBuilder byteKeyBuilder) {
        // Null values fail here with a NullPointerException before assignment, which keeps the
        // constructor's rule that byte fields are non-null.
        Objects.requireNonNull(byteKeyBuilder);
        this.nameBytes = byteKeyBuilder;
    }

    public final void setValueBytes(ByteKeyBuilder byteKeyBuilder) {
        Objects.requireNonNull(byteKeyBuilder);
        this.valueBytes = byteKeyBuilder;
    }

    public final void setUrlBytes(ByteKeyBuilder byteKeyBuilder) {
        Objects.requireNonNull(byteKeyBuilder);
        this.urlBytes = byteKeyBuilder;
    }

    public final void setTagBytes(ByteKeyBuilder byteKeyBuilder) {
        Objects.requireNonNull(byteKeyBuilder);
        this.tagBytes = byteKeyBuilder;
    }

    public final void setLabelBytes(ByteKeyBuilder byteKeyBuilder) {
        Objects.requireNonNull(byteKeyBuilder);
        this.labelBytes = byteKeyBuilder;
    }

    public final void setDataBytes(ByteKeyBuilder byteKeyBuilder) {
        Objects.requireNonNull(byteKeyBuilder);
        this.dataBytes = byteKeyBuilder;
    }

    public final int getMode() {
        return this.mode;
    }
}
