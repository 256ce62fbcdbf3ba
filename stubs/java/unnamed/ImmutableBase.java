package unnamed;

/** Compile-only stand-in for protobuf-lite's AbstractProtobufList; only library cases use it. */
public class ImmutableBase {
    public boolean mutable;
}
