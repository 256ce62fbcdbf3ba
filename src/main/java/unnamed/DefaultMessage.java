/*
 * Message type with two boolean fields. Its static block creates the single default instance and
 * registers it with ForwardingArgs, and dynamicMethod answers runtime requests by ordinal.
 */
package unnamed;

public final class DefaultMessage extends ForwardingArgs {

    // Field names are resolved by name through the message layout.
    private boolean zza;
    private boolean zzb;

    @Override
    public final Object dynamicMethod(int method, ForwardingArgs arg) {
        // Ordinal 2 returns the layout describing the fields, 3 a fresh instance, and 4 a builder
        // seeded with the default instance; any other ordinal returns null.
        int ordinal = MessageFormatter.methodOrdinal(method);
        switch (ordinal) {
            case 2:
                {
                    Object[] objects = {"", ""};
                    return new MessageLayout(
                            DEFAULT_INSTANCE, "", objects
                    );
                }
            case 3:
                return new DefaultMessage();
            case 4:
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
        }
        return null;
    }

    private static final DefaultMessage DEFAULT_INSTANCE;
    static {
        DefaultMessage defaultInstance = new DefaultMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ForwardingArgs.registerDefaultInstance(DefaultMessage.class, defaultInstance);
    }
}
