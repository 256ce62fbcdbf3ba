package unnamed;

/** Compile-only stand-in for kotlinx.serialization's SerialKind; only library cases use it. */
public class SerialKind {
}
