/*
 * Protobuf-lite style message with a settings submessage, an int flags field and two byte keys. A
 * static block creates and registers the default instance. That instance then serves as the
 * prototype for parsing and building, and as the fallback for getSettings. dynamicMethod answers
 * the framework's requests for schema info, new instances and builders.
 */
package unnamed;

import java.util.Objects;

/**
 * Protobuf-lite message.
 */
public final class ProtoConfig extends ForwardingArgs {

    private static final ProtoConfig DEFAULT_INSTANCE;

    private int bitField0;

    private ProtoSettings settings;

    /** int32 flags — default 0 */
    private int flags;
    public static final int DEFAULT_FLAG = 0;

    private ByteKey keyA = ByteKey.EMPTY;

    private ByteKey keyB = ByteKey.EMPTY;

    static {
        DEFAULT_INSTANCE = new ProtoConfig();
        ForwardingArgs.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfig parseFrom(ByteKey data, ExtensionRegistry registry) {
        return (ProtoConfig) ForwardingArgs.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // ==== field: settings ====

    public final ProtoSettings getSettings() {
        // An unset settings field reads as the default ProtoSettings instance, never as null.
        return settings == null ? ProtoSettings.getDefaultInstance() : settings;
    }

    public final void setSettings(ProtoSettings value) {
        settings = value;
        // Bit 0 of bitField0 records that settings was set, so the value and the bit are updated
        // together.
        bitField0 |= 1;
    }

    // ==== field: flags ====

    public final int getFlags() {
        return flags;
    }

    // ==== field: keyA ====

    public final ByteKey getKeyA() {
        return keyA;
    }

    public final void setKeyA(ByteKeyBuilder builder) {
        // A null builder throws NullPointerException before the assignment, so the old key stays
        // in place; both keys start as ByteKey.EMPTY.
        keyA = Objects.requireNonNull(builder);
    }

    // ==== field: keyB ====

    public final ByteKey getKeyB() {
        return keyB;
    }

    public final void setKeyB(ByteKeyBuilder builder) {
        keyB = Objects.requireNonNull(builder);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ForwardingArgs arg) {
        // Case 2 returns schema info, case 3 a fresh message and case 4 a builder on the default
        // instance; any other result of StringFormat.ordinal yields null.
        switch (StringFormat.ordinal(methodToInvoke)) {
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""}
                );

            case 3:
                return new ProtoConfig();

            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
        }
        return null;
    }
}
