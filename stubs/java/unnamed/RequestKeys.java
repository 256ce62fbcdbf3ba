package unnamed;

/** Compile-only stand-in for Firebase component qualifiers / a Ktor request key; only library cases use it. */
public class RequestKeys {
    public static final RequestKey DEFAULT_KEY = new RequestKey();
    public static final RequestKey defaultKey = DEFAULT_KEY;
}
