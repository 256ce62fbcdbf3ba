package unnamed;

/** Compile-only stand-in for Ktor's ParametersBuilder; only library cases use it. */
public class QueryBuilder {
    public Object params;

    public QueryBuilder(byte kind) {
    }

    public void addKeyOnly(String key, Object values) {
    }

    public void add(String key, String value) {
    }
}
