/*
 * Defines a message type with a name string and two boolean flags, following the default-instance
 * pattern of its ForwardingArgs base. dynamicMethod maps an ordinal from
 * StringFormat.methodOrdinal to a fresh instance, a builder seeded with the shared default, or
 * message info built around that default. The static block at the end creates and registers the
 * default once, when the class loads.
 */
package unnamed;

public final class PreferenceMessage extends ForwardingArgs {
    private static final PreferenceMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name;
    private boolean active;
    private boolean enabled;

    public PreferenceMessage() {
        // name starts as a non-null string, so a new instance, including the shared default, never
        // holds a null name.
        this.name = "";
    }

    // 2: message info, 3: new instance, 4: builder; anything else yields null.
    @Override
    public final Object dynamicMethod(final int method, final ForwardingArgs type) {
        switch (StringFormat.methodOrdinal(method)) {
            case 3: {
                return new PreferenceMessage();
            }
            case 4: {
                return new MessageBuilder(PreferenceMessage.DEFAULT_INSTANCE);
            }
            case 2: {
                return new RawMessageInfo(PreferenceMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
        }
        return null;
    }

    static {
        // This runs once, when the class initialises, and gives the builder and info cases of
        // dynamicMethod the same registered instance.
        DEFAULT_INSTANCE = new PreferenceMessage();
        registerDefaultInstance(PreferenceMessage.class, PreferenceMessage.DEFAULT_INSTANCE);
    }
}
