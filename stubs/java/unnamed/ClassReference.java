package unnamed;

/** Compile-only stand-in for a Kotlin KClass; only library cases use it. */
public class ClassReference {
    public Class javaClass() {
        return null;
    }
}
