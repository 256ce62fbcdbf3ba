/*
 * Equivalence strategies chosen by kind: kind 0 compares with equals and hashes with hashCode, and
 * it throws on a null first argument. Kind 1 hashes by identity, and its equivalent method here
 * returns false for any pair.
 */
package unnamed;

import java.io.Serializable;

public final class StandardEquivalence extends BaseEquivalence implements Serializable {
    public final byte kind;
    public static final StandardEquivalence IDENTITY_OR_EQUALS = new StandardEquivalence((byte) 0);
    public static final StandardEquivalence IDENTITY = new StandardEquivalence((byte) 1);

    public StandardEquivalence(byte b) {
        super(0);
        this.kind = b;
    }

    @Override
    public final boolean equivalent(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return obj.equals(obj2);
            default:
                return false;
        }
    }

    @Override
    public final int hash(Object obj) {
        switch (this.kind) {
            case 0:
                return obj.hashCode();
            default:
                return System.identityHashCode(obj);
        }
    }
}
