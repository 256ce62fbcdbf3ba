package unnamed;

/** Compile-only stand-in for a Ktor client state; only ByteSwitchFunction's library cases use it. */
public enum ApiState {
    FAILED
}
