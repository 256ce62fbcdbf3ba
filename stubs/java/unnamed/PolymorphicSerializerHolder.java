package unnamed;

/** Compile-only stand-in for kotlinx.serialization's PolymorphicSerializer; only library cases use it. */
public class PolymorphicSerializerHolder {
    public Class baseClass;
}
