/*
 * Message class in the style of generated protobuf-lite code. It holds two optional sub-configs
 * and registers a shared default instance at class load. That instance backs parsing, builders and
 * the numbered method dispatch in s. Each getter falls back to its sub-config's default instance
 * when the field is unset.
 */
package unnamed;

public final class ConfigMessage2 extends cu2 {
  private static final ConfigMessage2 DEFAULT_INSTANCE;
  private int bitField0_;
  private PrimaryConfig first_;
  private SecondaryConfig second_;

  static {
    ConfigMessage2 configMessage2 = new ConfigMessage2();
    DEFAULT_INSTANCE = configMessage2;
    // Registers the default instance with the base class inside the static initializer, so it
    // exists before parseFrom or newBuilder can run.
    cu2.o(ConfigMessage2.class, configMessage2);
  }

  public static ConfigMessage2 parseFrom(byte[] data, nt2 extensionRegistry)
      throws av2 {
    return (ConfigMessage2)
        cu2.e(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ConfigMessage2Builder newBuilder() {
    return (ConfigMessage2Builder) DEFAULT_INSTANCE.j();
  }

  @Override
  public final Object s(int method) {
    // Method ids are shifted down by one; for example, method 4 reaches case 3 and returns a fresh
    // empty message, and ids outside 3 to 7 return null.
    switch (method - 1) {
      case 2 -> {
        Object[] objects = new Object[] {"", "", ""};
        return new dw2(DEFAULT_INSTANCE, "", objects);
      }
      case 3 -> {
        return new ConfigMessage2();
      }
      case 4 -> {
        return new ConfigMessage2Builder(DEFAULT_INSTANCE);
      }
      case 5 -> {
        return DEFAULT_INSTANCE;
      }
      case 6 -> {
        return cu2.m(ConfigMessage2.class);
      }
      default -> {
        return null;
      }
    }
  }

  public final PrimaryConfig getFirst() {
    PrimaryConfig first = this.first_;
    return first == null ? PrimaryConfig.getDefaultInstance() : first;
  }

  public final SecondaryConfig getSecond() {
    SecondaryConfig second = this.second_;
    return second == null ? SecondaryConfig.getDefaultInstance() : second;
  }

  public final void setFirst(PrimaryConfig first) {
    this.first_ = first;
    // Bit 0 marks the first config as present.
    bitField0_ |= 1;
  }
}
