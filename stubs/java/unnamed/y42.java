package unnamed;

/** Compile-only stand-in for androidx.sqlite's SupportSQLiteQuery; only library cases use it. */
public interface y42 {
    String getSql();

    void bindTo(mk0 statement);
}
