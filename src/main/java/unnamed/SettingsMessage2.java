/*
 * A message type holding an immutable list of SettingsEntry values that starts empty. A shared
 * default instance is registered with ForwardingArgs when the class loads. The dispatch method
 * answers by ordinal: 3 makes a fresh instance, 4 a MessageBuilder seeded with the default, 2 the
 * message info, and any other ordinal returns null.
 */
package unnamed;

public final class SettingsMessage2 extends ForwardingArgs {
    private static final SettingsMessage2 defaultInstance = new SettingsMessage2();
    private ImmutableList entries;

    static {
        ForwardingArgs.registerDefault(SettingsMessage2.class, defaultInstance);
    }

    public SettingsMessage2() {
        entries = ImmutableArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int method, ForwardingArgs arg) {
        switch (StringFormat.ordinal(method)) {
            case 3:
                // new mutable instance
                return new SettingsMessage2();
            case 4:
                // builder
                return new MessageBuilder(defaultInstance);
            case 2:
                // message info
                Object[] objects = {"", SettingsEntry.class};
                return new MessageInfo(defaultInstance, "", objects);
            default:
                return null;
        }
    }
}
