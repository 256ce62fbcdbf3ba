package unnamed;

/** Compile-only stand-in for a Dagger-style composite provider; only library cases use it. */
public class CompositeProvider {
    public CompositeProvider(Object factory, Object adapter, Object defaults, ValueStore store, ValueProvider provider) {
    }
}
