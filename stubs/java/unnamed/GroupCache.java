package unnamed;

/** Compile-only stand-in for Kotlin's MatchResult group values; only library cases use it. */
public class GroupCache {
    public GroupCache(MatchPair match) {
    }

    public Object get(int index) {
        return null;
    }
}
