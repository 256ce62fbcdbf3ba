package unnamed;

/** Compile-only stand-in for protobuf-lite's schema lookup; only library cases use it. */
public interface SchemaProvider {
    default SchemaInfo getSchema(MatchPair pair) {
        return null;
    }
}
