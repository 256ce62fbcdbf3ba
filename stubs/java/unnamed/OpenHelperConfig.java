package unnamed;

/** Compile-only stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration; only library cases use it. */
public class OpenHelperConfig {
    public Object context;
    public Object name;
    public Object callback;
    public boolean useNoBackup;
}
