/*
 * A message type with one ByteKey payload that starts as ByteKey.u, plus an int bit field. The
 * static block builds a default instance and registers it with ForwardingArgs; parseFrom and
 * newBuilder both depend on that instance. ForwardingArgs requests instances, builders and schema
 * data through dynamicMethod.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage extends ForwardingArgs {

    private static final ConfigMessage DEFAULT_INSTANCE;
    public static final int DEFAULT_TAG = 0;
    private int bitField;
    private ByteKey data = ByteKey.u;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        // Registration runs at class load, so DEFAULT_INSTANCE is ready before any parse or
        // builder call.
        ForwardingArgs.t(ConfigMessage.class, instance);
    }

    public static ConfigMessage parseFrom(ByteKey payload, sz5 registry) {
        return (ConfigMessage) ForwardingArgs.m(DEFAULT_INSTANCE, payload, registry);
    }

    public static jv5 newBuilder() {
        return (jv5) DEFAULT_INSTANCE.p();
    }

    public final ByteKey getPayload() {
        return this.data;
    }

    public final void setPayload(ByteKey payload) {
        Objects.requireNonNull(payload);
        this.data = payload;
    }

    @Override
    public final Object dynamicMethod(int i, ForwardingArgs forwardingArgs) {
        int method = StringFormat.u(i);
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    return null;
                }
                return new jv5(DEFAULT_INSTANCE);
            }
            return new ConfigMessage();
        }
        Object[] objects = {"", ""};
        ConfigMessage instance = DEFAULT_INSTANCE;
        return new z06(instance, "", objects);
    }

    public final int getBitField() {
        return this.bitField;
    }
}
