package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for an ads Phenotype flag client; only library cases use it. */
public class FlagClient {
    public static final FlagClient instance = new FlagClient();

    public Supplier getFlag(int id, String name, boolean defaultValue) {
        return () -> defaultValue;
    }
}
