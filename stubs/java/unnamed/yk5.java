package unnamed;

/** Compile-only stand-in for a Tink keyset entry; only library cases use it. */
public class yk5 {
    public an0 a;
    public OwnerType b;
    public Object c;
}
