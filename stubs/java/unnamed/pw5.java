package unnamed;

/** Compile-only stand-in for Guava's non-serializable memoizing supplier; only library cases use it. */
public class pw5 implements w35 {
    public pw5(w35 delegate) {
    }

    @Override
    public Object a_3() {
        return null;
    }
}
