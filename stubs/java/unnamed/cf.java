package unnamed;

/** Compile-only stand-in for a Kotlin suspend lambda's create(); only library cases use it. */
public class cf {
    public Object m(Object receiver, Object completion) {
        return null;
    }
}
