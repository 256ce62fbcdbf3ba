package unnamed;

/** Compile-only stand-in for an obfuscated coroutine job handle; only library cases use it. */
public class cq {
}
