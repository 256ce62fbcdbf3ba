package unnamed;

/** Compile-only stand-in for an ads Phenotype flag module; only library cases use it. */
public class ExperimentFlagsModule {
    public static final ExperimentFlagsModule INSTANCE = new ExperimentFlagsModule();

    public Object get() {
        return null;
    }
}
