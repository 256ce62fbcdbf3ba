package unnamed;

/** Compile-only stand-in for a library pair (regex match result, loader registry); only library cases use it. */
public class MatchPair {
    public Object cache;
    public Object matcher;
    public Object groups;

    public MatchPair(MatchInput input) {
    }

    public Object resolve(Class modelClass, Class dataClass) {
        return null;
    }
}
