package unnamed;

/** Compile-only stand-in for a billing library internal; only ServiceConnectionHandler's unreached cases name it. */
public final class OverrideStub {
    public static final int marker = 0;
}
