/*
 * Immutable response value that holds a URI scheme and authority, a refresh token, an AuthToken
 * and an int response code, with value-based equals, hashCode and toString. A response code of 0
 * counts as unset: equals treats two zeros as equal and hashCode adds 0 for it, while other codes
 * go through EnumValues.
 */
package unnamed;

public final class InstallationResponse {
    public final String uriScheme;
    public final String uriAuthority;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String uriScheme, String uriAuthority, String refreshToken, AuthToken authToken, int responseCode) {
        this.uriScheme = uriScheme;
        this.uriAuthority = uriAuthority;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    /**
     * Fields are compared in declaration order, each null-safely, and the first mismatch falls
     * through to false.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof InstallationResponse) {
                InstallationResponse other = (InstallationResponse) obj;
                if (this.uriScheme == null ? other.uriScheme == null : this.uriScheme.equals(other.uriScheme)) {
                    if (this.uriAuthority == null ? other.uriAuthority == null : this.uriAuthority.equals(other.uriAuthority)) {
                        if (this.refreshToken == null ? other.refreshToken == null : this.refreshToken.equals(other.refreshToken)) {
                            if (this.authToken == null ? other.authToken == null : this.authToken.equals(other.authToken)) {
                                // When this code is 0 the other code must also be 0; any other
                                // code is compared by EnumValues.areEqual.
                                if (this.responseCode == 0 ? other.responseCode == 0 : EnumValues.areEqual(this.responseCode, other.responseCode)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starting from 1000003, each field's hash is XORed in and the result multiplied by
        // 1000003, with null fields and a 0 code adding 0. With every field null and code 0, the
        // result is 1000003 to the fifth power, wrapped to int.
        return (((((((((this.uriScheme == null ? 0 : this.uriScheme.hashCode()) ^ 1000003) * 1000003) ^ (this.uriAuthority == null ? 0 : this.uriAuthority.hashCode())) * 1000003) ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003) ^ (this.authToken == null ? 0 : this.authToken.hashCode())) * 1000003) ^ (this.responseCode == 0 ? 0 : EnumValues.ordinal(this.responseCode));
    }

    public final String toString() {
        String uriScheme = this.uriScheme;
        String uriAuthority = this.uriAuthority;
        String refreshToken = this.refreshToken;
        // Adding 162 to the three string lengths presizes the builder for the fixed labels and the
        // other parts. Scheme and authority are appended back to back with an empty separator.
        // Code 1 prints as an empty string, 2 as BAD_CONFIG and any other value as null.
        return new StringBuilder(String.valueOf(uriScheme).length() + 162 + String.valueOf(uriAuthority).length() + String.valueOf(refreshToken).length()).append("InstallationResponse{uri=").append(uriScheme).append("").append(uriAuthority).append(", refreshToken=").append(refreshToken).append(", authToken=").append(this.authToken).append(", responseCode=").append(this.responseCode == 1 ? "" : this.responseCode == 2 ? "BAD_CONFIG" : "null").append("}").toString();
    }
}
