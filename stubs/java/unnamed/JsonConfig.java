// Compile-only stand-in for the kotlinx.serialization Json configuration that MiscUtils' copy of the
// library's JSON internals names (getJsonKind); no job reaches it.
package unnamed;

public final class JsonConfig {
    public ErrorSink errorSink;
    public Settings settings;

    public static final class Settings {
        public boolean allowStructuredMapKeys;
    }
}
