package unnamed;

/** Compile-only stand-in for protobuf-lite's MessageInfoFactory; only library cases use it. */
public interface ExtensionHandler {
    boolean isAssignableMessage(Class type);

    MessageSchemaInfo getMessageInfo(Class type);
}
