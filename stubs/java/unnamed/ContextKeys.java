package unnamed;

/** Compile-only stand-in for Ktor's plugin attribute key; only ByteSwitchFunction's library cases use it. */
public class ContextKeys {
    public static final Object KEY = new Object();
}
