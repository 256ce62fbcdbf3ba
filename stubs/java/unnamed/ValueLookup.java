package unnamed;

/** Compile-only stand-in for a library key/value lookup; only library cases use it. */
public interface ValueLookup {
    String lookupValue(String key, String defaultValue);
}
