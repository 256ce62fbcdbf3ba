package unnamed;

/** Compile-only stand-in for a Firebase component entry; only library cases use it. */
public class ComponentEntry {
    public ComponentEntry(ProviderWrapper provider, RequestKey key, Object filter) {
    }
}
