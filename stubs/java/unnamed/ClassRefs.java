package unnamed;

/** Compile-only stand-in for Kotlin's Reflection factory; only library cases use it. */
public class ClassRefs {
    public static Ref of(Class type) {
        return new Ref();
    }

    public static class Ref {
        public String qualifiedName() {
            return null;
        }
    }
}
