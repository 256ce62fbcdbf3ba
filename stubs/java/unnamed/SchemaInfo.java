package unnamed;

/** Compile-only stand-in for protobuf-lite's schema info; only library cases use it. */
public class SchemaInfo {
}
