/*
 * Collects the fields of an InstallationToken and builds one only when registrationStatus is
 * non-zero and initBits shows that both time fields were given; otherwise it reports what is
 * missing.
 */
package unnamed;

public final class InstallationTokenBuilder {

  // Bit 0 is set once expiresInSecs is given, bit 1 once tokenCreationEpochInSecs is given.
  public byte initBits;
  public String authToken;
  public int registrationStatus;
  public String fid;
  public String refreshToken;
  public long expiresInSecs;
  public long tokenCreationEpochInSecs;
  public String fisError;

  public final InstallationToken build() {
    // Both bits must be set (exactly 3), and a registrationStatus of 0 counts as unset.
    if (initBits != 0x3 || registrationStatus == 0) {
      StringBuilder builder = new StringBuilder();
      if (registrationStatus == 0) {
        builder.append(" registrationStatus");
      }
      if ((initBits & 1) == 0) {
        builder.append(" expiresInSecs");
      }
      if ((initBits & 2) == 0) {
        builder.append(" tokenCreationEpochInSecs");
      }

      // The message names each missing property in turn. For example, initBits 1 with a status set
      // yields " tokenCreationEpochInSecs". After reporting, build returns null, so callers must
      // handle a null token.
      Check.reportMissing(builder, "Missing required properties:");
      return null;
    }

    return new InstallationToken(
        authToken,
        registrationStatus,
        fid,
        refreshToken,
        expiresInSecs,
        tokenCreationEpochInSecs,
        fisError);
  }
}
