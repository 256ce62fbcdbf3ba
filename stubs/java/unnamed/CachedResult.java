package unnamed;

/** Compile-only stand-in for a cached kotlinx.serialization result; only library cases use it. */
public class CachedResult {
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
    }
}
