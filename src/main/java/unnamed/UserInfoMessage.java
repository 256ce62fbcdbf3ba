/*
 * A lite protobuf-style message with an optional int field and a repeated long list. dynamicMethod
 * answers the base class's requests for the field table, a new instance, a builder, the default
 * instance and a parser. The static block creates the shared default and registers it.
 */
package unnamed;

import java.util.List;

public final class UserInfoMessage extends LiteMessage {
  private static final UserInfoMessage DEFAULT_INSTANCE;
  private int bitField;
  private int value;
  private ProtoList values = PackedLongList.EMPTY;

  public static UserInfoMessageBuilder newBuilder() {
    return (UserInfoMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Subtracting 1 maps request codes 3 to 7 onto cases 2 to 6, and every other code gives null.
    switch (i - 1) {
      case 2:
        Object[] objArr = {"", "", ""};
        UserInfoMessage messageLite = DEFAULT_INSTANCE;
        return new FieldInfoTable(messageLite, "", objArr);
      case 3:
        return new UserInfoMessage();
      case 4:
        return new UserInfoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return LiteMessage.defaultParser(UserInfoMessage.class);
      default:
        return null;
    }
  }

  public final boolean hasValue() {
    // Bit 0 is set only by setValue, so a value of 0 set explicitly can be told apart from an
    // unset one.
    return (bitField & 1) != 0;
  }

  public final int getValue() {
    return value;
  }

  public final List getValuesList() {
    return values;
  }

  public final int getValuesCount() {
    return ((PackedLongList) values).size();
  }

  public final long getValues(int index) {
    return ((PackedLongList) values).getLong(index);
  }

  public final void setValue(int value) {
    bitField |= 1;
    this.value = value;
  }

  public final void addAllValues(List values) {
    ProtoList iterable = this.values;
    // A non-mutable list, such as the shared empty one, is first copied with capacity twice its
    // count. For example, 4 elements give a copy with capacity 8, which then replaces the field.
    if (!((AbstractProtoList) iterable).mutable) {
      PackedLongList list = (PackedLongList) iterable;
      iterable = list.copyWithCapacity(list.count << 1);
      this.values = iterable;
    }
    MessageHolder.addAll(values, iterable);
  }

  static {
    UserInfoMessage userInfoMessage = new UserInfoMessage();
    DEFAULT_INSTANCE = userInfoMessage;
    LiteMessage.registerDefaultInstance(UserInfoMessage.class, userInfoMessage);
  }
}
