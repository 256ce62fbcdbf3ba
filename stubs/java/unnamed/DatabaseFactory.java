package unnamed;

/** Compile-only stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory; only library cases use it. */
public interface DatabaseFactory {
    WriteAheadDatabase createConnection(OpenHelperConfig params);
}
