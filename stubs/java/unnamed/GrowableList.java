package unnamed;

/** Compile-only stand-in for protobuf-lite's ProtobufList; only library cases use it. */
public interface GrowableList {
    int size();

    GrowableList withCapacity(int capacity);
}
