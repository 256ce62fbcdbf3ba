package unnamed;

/** Compile-only stand-in for kotlinx.serialization's TripleSerializer; only library cases use it. */
public class DescriptorTriple {
    public Part first;
    public Part second;
    public Part third;

    public static class Part {
        public Object getDescriptor() {
            throw new UnsupportedOperationException();
        }
    }
}
