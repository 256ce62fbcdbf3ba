package unnamed;

/** Compile-only stand-in for a Kotlin KType; only library cases use it. */
public class TypeArg {
}
