package unnamed;

/** Compile-only stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback; only library cases use it. */
public class OpenHelperCallback {
}
