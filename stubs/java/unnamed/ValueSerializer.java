package unnamed;

/** Compile-only stand-in for kotlinx.serialization's KSerializer; only library cases use it. */
public class ValueSerializer {
}
