/*
 * Value object holding a session token and an app id, with null-safe equality, a matching hash and
 * a readable string form.
 */
package unnamed;

public final class OverlayUpdateRequest {
  public final String sessionToken;
  public final String appId;

  public OverlayUpdateRequest(String sessionToken, String appId) {
    this.sessionToken = sessionToken;
    this.appId = appId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayUpdateRequest) {
      OverlayUpdateRequest other = (OverlayUpdateRequest) o;
      if (sessionToken == null ? other.sessionToken == null : sessionToken.equals(other.sessionToken)) {
        if (appId == null ? other.appId == null : appId.equals(other.appId)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = sessionToken == null ? 0 : sessionToken.hashCode();
    return (hash ^ 0xf4243) * 1000003 ^ (appId != null ? appId.hashCode() : 0);
  }

  @Override
  public final String toString() {
    int length = String.valueOf(sessionToken).length();
    // 49 is the length of the fixed label text and the extra 1 is the closing brace;
    // String.valueOf counts a null field as the 4 characters of "null". Token "abc" and app id "x"
    // give 3 + 49 + 1 + 1 = 54.
    int capacity = length + 49 + String.valueOf(appId).length();
    StringBuilder builder = new StringBuilder(capacity + 1);
    StringConcat.append(builder, "OverlayDisplayUpdateRequest{sessionToken=", sessionToken, ", appId=", appId);
    return builder.append("}").toString();
  }
}
