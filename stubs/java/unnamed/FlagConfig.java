package unnamed;

/** Compile-only stand-in for an ads flag configuration; only library cases use it. */
public class FlagConfig {
    public static final FlagConfig INSTANCE = new FlagConfig();
    public final Reader reader = new Reader();

    public static class Reader {
        public Object get(FeatureFlag flag) {
            return Boolean.FALSE;
        }
    }
}
