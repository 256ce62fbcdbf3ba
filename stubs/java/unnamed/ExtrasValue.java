package unnamed;

/** Compile-only stand-in for a CreationExtras key value type; only library cases use it. */
public class ExtrasValue {
}
