package unnamed;

/** Compile-only stand-in for kotlinx.serialization's built-in serializers; only library cases use it. */
public class BuiltinSerializers {
    public static final Object STRING_SERIALIZER = new Object();
}
