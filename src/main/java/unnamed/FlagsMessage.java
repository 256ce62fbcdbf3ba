/*
 * Message type with two boolean fields and an int. Each setter also sets a bit in presenceBits, so
 * a field set to its default can be told apart from one never set. A single default instance is
 * built and registered when the class loads, and newBuilder and dispatchMethod derive builders and
 * new messages from it.
 */
package unnamed;

public final class FlagsMessage extends ForwardingArgs {
  private static final FlagsMessage DEFAULT_INSTANCE;
  private int presenceBits;
  private boolean firstFlag;
  private boolean secondFlag;
  private int count;

  static {
    FlagsMessage instance = new FlagsMessage();
    DEFAULT_INSTANCE = instance;
    ForwardingArgs.registerDefaultInstance(FlagsMessage.class, instance);
  }

  public static final int VALUE_ONE = 1;
  public static final int VALUE_TWO = 2;
  public static final int VALUE_THREE = 3;

  public final void setFirstFlag(boolean x) {
    // Presence bits are 1 for firstFlag, 2 for secondFlag and 4 for count, so setting all three
    // gives 7.
    presenceBits |= 1;
    this.firstFlag = x;
  }

  public final void setSecondFlag(boolean x) {
    presenceBits |= 2;
    this.secondFlag = x;
  }

  public final void setCount(int x) {
    presenceBits |= 4;
    this.count = x;
  }

  public static FlagsMessageBuilder newBuilder() {
    FlagsMessage base = DEFAULT_INSTANCE;
    return (FlagsMessageBuilder) base.createBuilderInstance();
  }

  @Override
  public final Object dispatchMethod(int methodId, ForwardingArgs arg) {
    // Kind 2 returns message info over the default instance, kind 3 a fresh empty message and kind
    // 4 a builder on the default instance. Every other kind returns null.
    switch (StringFormat.getMethodKind(methodId)) {
      case 2:
        Object[] mem = new Object[] { "", "", "", "" };
        FlagsMessage instance = DEFAULT_INSTANCE;
        String layout = "";
        RawMessageInfo info = new RawMessageInfo(instance, layout, mem);
        return info;
      case 3:
        return new FlagsMessage();
      case 4:
        FlagsMessage copy = DEFAULT_INSTANCE;
        FlagsMessageBuilder builder = new FlagsMessageBuilder(copy);
        return builder;
      default:
        return null;
    }
  }
}
