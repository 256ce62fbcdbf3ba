package unnamed;

/** Compile-only stand-in for an ads request binder; only library cases use it. */
public interface ExtractorSource {
    void bindRequest(Object request, ApiClient client);
}
