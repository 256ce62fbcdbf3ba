/*
 * Message type with three state constants, two config sub-messages, a bit field and a threshold. A
 * single default instance is created when the class loads and registered with
 * GeneratedMessageBase. The dispatch method serves the framework by kind.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private PrimaryConfig primaryConfig;
    private SecondaryConfig secondaryConfig;
    /**
     * Every new instance, the default one included, starts with a threshold of 1000.
     */
    private int threshold = 1000;

    // 2: message info, 3: new instance, 4: builder
    @Override
    public final Object dispatch(int i, GeneratedMessageBase message) {
        // Any other kind returns null.
        switch (MessageFormatter.toKind(i)) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", MessageDefaults.VERIFIER, "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // The message info and builder branches both use DEFAULT_INSTANCE, so this registration
        // must finish before dispatch runs.
        GeneratedMessageBase.registerDefault(SettingsMessage.class, defaultInstance);
    }
}
