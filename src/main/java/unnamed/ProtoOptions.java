/*
 * Message type whose default instance is created at field initialization, so it already exists
 * when the static block registers it.
 */
package unnamed;

public final class ProtoOptions extends MessageBase {

    private static final ProtoOptions DEFAULT_INSTANCE = new ProtoOptions();

    private int bitField0;

    private OptionValue fieldA;

    private OptionFlag fieldB;

    static {
        registerDefaultInstance(ProtoOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // After subtracting 1, input 1 gives byte 1, 3 gives structural info, 4 a new message, 5 a
        // wrapper and 6 the default; 2 and any other input reach throw null, which throws
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new StructuralMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoOptions();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
