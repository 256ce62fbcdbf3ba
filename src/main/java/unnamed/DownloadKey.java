/*
 * A value key for a queued download. Two keys are equal when both ids match, so it works in sets
 * and as a map key.
 */
package unnamed;

/** A queued download: reciter id and surah id. */
public final class DownloadKey {
    public final int ruid;
    public final int tuid;

    public DownloadKey(int ruid, int tuid) {
        this.ruid = ruid;
        this.tuid = tuid;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DownloadKey && ((DownloadKey) other).ruid == ruid && ((DownloadKey) other).tuid == tuid;
    }

    @Override
    public final int hashCode() {
        // For example, ruid 2 and tuid 5 hash to 2*31+5 = 67. Keys that are equal always hash the
        // same, because both methods use only these two ids.
        return ruid * 31 + tuid;
    }
}
