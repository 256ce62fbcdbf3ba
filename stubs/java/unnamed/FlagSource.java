package unnamed;

/** Compile-only stand-in for an ads flag source; only library cases use it. */
public class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();
    public final Holder holder = new Holder();

    public static class Holder {
        public Object value;
    }
}
