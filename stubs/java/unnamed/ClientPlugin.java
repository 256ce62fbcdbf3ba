package unnamed;

/** Compile-only stand-in for a Ktor client plugin; only library cases use it. */
public class ClientPlugin {
}
