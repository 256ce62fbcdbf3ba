package unnamed;

/** Compile-only stand-in for protobuf-lite's MessageInfo; only library cases use it. */
public class MessageSchemaInfo {
}
