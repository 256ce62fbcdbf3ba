package unnamed;

/** Compile-only stand-in for Glide's AssetFileDescriptor loader; only library cases use it. */
public class ClassConverter extends Converter {
    public ClassConverter(Object loader, byte kind) {
    }
}
