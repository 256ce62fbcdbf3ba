/*
 * Value object pairing a network type with a mobile subtype, compared, hashed and printed field by
 * field with null-safe checks.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
  public final NetworkType networkType;
  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionInfo) {
      ConnectionInfo info = (ConnectionInfo) o;
      if (networkType == null ? ((NetworkConnectionInfo) info).networkType == null : networkType.equals(((NetworkConnectionInfo) info).networkType)) {
        NetworkConnectionInfo other = (NetworkConnectionInfo) info;
        if (mobileSubtype == null ? other.mobileSubtype == null : mobileSubtype.equals(other.mobileSubtype)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the 1000003 multiplier scheme (0xf4243 is 1000003); null fields count as 0, so two null
    // fields hash to 1000003 * 1000003, which wraps to -721379959.
    int hash = ((networkType == null ? 0 : networkType.hashCode()) ^ 0xf4243) * 1000003;
    return hash ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "NetworkConnectionInfo{networkType=" + networkType + ", mobileSubtype=" + mobileSubtype + "}";
  }
}
