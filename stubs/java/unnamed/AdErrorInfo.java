package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class AdErrorInfo {
    public int code;
    public Object message;
    public Object domain;

    public Object toParcel() {
        return null;
    }
}
