package unnamed;

/** Compile-only stand-in for Kotlin's Reflection factory; only library cases use it. */
public class TypeNames {
    public static Name of(Class type) {
        return new Name();
    }

    public static class Name {
        public String simpleName() {
            return null;
        }
    }
}
