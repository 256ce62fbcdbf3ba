/*
 * Protobuf-style message whose dynamicMethod answers requests by code. The static block creates
 * DEFAULT_INSTANCE and registers it when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoMessageBase {
	private static final ProtoMessage2 DEFAULT_INSTANCE;
	private ProtoValue value;
	private int bitField;
	private long timestamp;

	@Override
	public final Object dynamicMethod(int method) {
		// Code 1 returns byte 1, 3 returns message info, 4 returns a new message, 5 returns a
		// wrapper around the default instance, and 6 returns the default instance. Code 2 and any
		// unknown code throw NullPointerException.
		switch(method - 1) {
			case 0:
				return (byte)1;
			case 1:
			default:
				throw null;
			case 2:
				return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
			case 3:
				return new ProtoMessage2();
			case 4:
				return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}

	static {
		DEFAULT_INSTANCE = new ProtoMessage2();
		ProtoMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
	}
}
