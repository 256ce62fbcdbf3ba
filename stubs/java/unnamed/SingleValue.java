package unnamed;

/** Compile-only stand-in for a lazy factory of library internals; only ByteSwitchFunction's library cases use it. */
public class SingleValue {
    public SingleValue(byte kind) {
    }

    public Object create() {
        throw new UnsupportedOperationException();
    }
}
