package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for ads Phenotype flags; only library cases use it. */
public class ExperimentFlags {
    public static final ExperimentFlags FACTORY = new ExperimentFlags();
    public static final ExperimentFlags INSTANCE = FACTORY;

    public Object get() {
        return null;
    }

    public Supplier createFlag(int id, String name, boolean defaultValue) {
        return () -> defaultValue;
    }
}
