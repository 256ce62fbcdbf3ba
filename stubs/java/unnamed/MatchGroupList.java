package unnamed;

/** Compile-only stand-in for Kotlin's MatchGroupCollection; only library cases use it. */
public class MatchGroupList {
    public MatchGroup group(int index) {
        return null;
    }
}
