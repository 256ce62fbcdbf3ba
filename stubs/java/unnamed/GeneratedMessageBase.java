package unnamed;

/** Compile-only stand-in for protobuf-lite's GeneratedMessageLite; only library cases use it. */
public class GeneratedMessageBase {
    public static GeneratedMessageBase getDefaultInstance(Class type) {
        throw new UnsupportedOperationException();
    }

    public Object dynamicMethod(int method) {
        return null;
    }
}
