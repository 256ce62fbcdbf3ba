package unnamed;

/** Compile-only stand-in for a kotlinx.serialization contextual lookup; only library cases use it. */
public class DescriptorLookup {
    public static void lookup(ElementDescriptor descriptor) {
    }
}
