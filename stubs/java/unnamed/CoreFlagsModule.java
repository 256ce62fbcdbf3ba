package unnamed;

/** Compile-only stand-in for an ads flag module; only library cases use it. */
public class CoreFlagsModule {
    public static final CoreFlagsModule INSTANCE = new CoreFlagsModule();
    public final Supplier supplier = new Supplier();

    public static class Supplier {
        public Object value;
    }
}
