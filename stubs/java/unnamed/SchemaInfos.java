package unnamed;

/** Compile-only stand-in for protobuf-lite's empty schema; only library cases use it. */
public class SchemaInfos {
    public static final SchemaInfo NONE = new SchemaInfo();
}
