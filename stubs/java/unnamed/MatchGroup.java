package unnamed;

/** Compile-only stand-in for Kotlin's MatchGroup; only library cases use it. */
public class MatchGroup {
    public String value;
}
