/*
 * Value object that identifies a client by package name and a permission flag, and is compared and
 * hashed by value.
 */
package unnamed;

import java.util.Arrays;

public final class ClientIdentity {
    public final String packageName;
    public final boolean allowed;

    public ClientIdentity(String packageName, boolean allowed) {
        StringChecks.checkNotEmpty(packageName);
        this.packageName = packageName;
        StringChecks.checkNotEmpty("com.google.android.gms");
        this.allowed = allowed;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientIdentity)) {
            return false;
        }
        final ClientIdentity clientIdentity = (ClientIdentity) o;
        // Only packageName and allowed can differ between instances; the remaining checks compare
        // fixed values with themselves.
        return Checks.equal(this.packageName, clientIdentity.packageName) && Checks.equal("com.google.android.gms", "com.google.android.gms") && Checks.equal(null, null) && this.allowed == clientIdentity.allowed;
    }


    public final int hashCode() {
        // The array mixes the two fields with constants, so instances with the same packageName
        // and allowed produce equal hashes, as equals requires.
        return Arrays.hashCode(new Object[]{this.packageName, "com.google.android.gms", null, 4225, this.allowed});
    }

    public final String toString() {
        // The null branch passes control to a helper; the throw null after it raises
        // NullPointerException if that helper returns.
        String packageName = this.packageName;
        if (packageName != null) {
            return packageName;
        }
        StringChecks.throwNull(null);
        throw null;
    }

}
