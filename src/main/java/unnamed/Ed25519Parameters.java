/*
 * Parameter object for Ed25519 that carries only a variant; equality, hashing and the text form
 * all derive from that one field.
 */
package unnamed;

import java.util.Objects;

/** Ed25519 Parameters. */
public final class Ed25519Parameters extends AbstractParameters {

    /** Variants */
    public final Ed25519Variant variant;

    public Ed25519Parameters(Ed25519Variant variant) {
        this.variant = variant;
    }

    @Override
    public boolean isSupported() {
        return variant != Ed25519Variant.DEFAULT;
    }

    /** Structural equality check. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Ed25519Parameters)) {
            return false;
        }

        Ed25519Parameters other = (Ed25519Parameters) o;
        // Variants are compared by reference, and a null argument fails the instanceof test, so it
        // returns false.
        return other.variant == variant;
    }

    /** Hashcode dependent on content of this instance. */
    @Override
    public int hashCode() {
        // Mixing in the class object keeps this hash apart from a bare hash of the variant.
        return Objects.hash(Ed25519Parameters.class, variant);
    }

    @Override
    public String toString() {
        String name = variant.variantName;
        int length = name.length();
        return StringFormat.concat(new StringBuilder(length + 30), "Ed25519 Parameters (variant: ", name, ")");
    }
}
