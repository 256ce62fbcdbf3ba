package unnamed;

/** Compile-only stand-in for a library match input; only library cases use it. */
public class MatchInput {
}
