/*
 * Its constructor ignores arguments; fields stay null or zero.
 */
package unnamed;

/** Compile-only stand-in for Firebase installations' PersistedInstallationEntry; only library cases use it. */
public class InstallationEntry {
    public static final int DEFAULT_STATE = 0;
    public String fid;
    public int registrationStatus;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    public InstallationEntry(String fid, int registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
    }
}
