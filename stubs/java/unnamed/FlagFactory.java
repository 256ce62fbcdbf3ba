package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for an ads Phenotype flag factory; only library cases use it. */
public class FlagFactory {
    public static final FlagFactory INSTANCE = new FlagFactory();

    public Supplier createFlag(int id, String name, boolean defaultValue) {
        return () -> defaultValue;
    }
}
