package unnamed;

/** Compile-only stand-in for androidx.sqlite's SupportSQLiteDatabase; only library cases use it. */
public class DatabaseHandle {
}
