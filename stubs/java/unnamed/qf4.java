package unnamed;

/** Compile-only stand-in for Tink's PrimitiveSet builder input (keyset); only library cases use it. */
public class qf4 {
    public Object u;
    public Object v;

    public yk5 q(int index) {
        return null;
    }

    public Object m() {
        return null;
    }
}
