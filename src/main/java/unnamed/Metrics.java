/*
 * Defines a message type that holds a kind, a count and two long time values, following the
 * default-instance pattern of its ForwardingArgs base. A static block creates one shared default
 * and registers it under the class. dynamicMethod maps an ordinal to a fresh instance, a builder
 * seeded with that default, or message info that carries MetricsKindVerifier.
 */
package unnamed;

public final class Metrics extends ForwardingArgs {
    private static final Metrics DEFAULT_INSTANCE;
    private int bitField0;
    private int kind;
    private int count;
    private long firstTime;
    private long secondTime;

    static {
        DEFAULT_INSTANCE = new Metrics();
        // Registration runs once, when the class loads, so DEFAULT_INSTANCE is in place before
        // dynamicMethod can hand it to a builder or to message info.
        registerDefaultInstance(Metrics.class, DEFAULT_INSTANCE);
    }

    // 2: message info, 3: new instance, 4: builder; anything else yields null.
    @Override
    public final Object dynamicMethod(final int method, final ForwardingArgs type) {
        switch (StringFormat.methodOrdinal(method)) {
            case 3: {
                return new Metrics();
            }
            case 4: {
                return new MessageBuilder(Metrics.DEFAULT_INSTANCE);
            }
            case 2: {
                // MetricsKindVerifier.INSTANCE sits in the info's object array alongside the other
                // entries.
                return new RawMessageInfo(Metrics.DEFAULT_INSTANCE, "", new Object[]{"", "", MetricsKindVerifier.INSTANCE, "", "", ""});
            }
        }
        return null;
    }
}
