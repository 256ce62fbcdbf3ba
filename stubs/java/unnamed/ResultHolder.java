package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class ResultHolder {
    public ResultHolder(Object value, FlagLoader loader) {
    }
}
