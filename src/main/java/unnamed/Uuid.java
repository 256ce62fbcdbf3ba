/*
 * Immutable 128-bit identifier held as two longs, ordered by unsigned comparison of the high half,
 * then the low half, and printed in the dashed 8-4-4-4-12 hex layout.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    /**
     * Both halves are zero, so NIL sorts before every other value under the unsigned ordering.
     */
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override
    public final int compareTo(Object other) {
        Uuid uuid = (Uuid) other;
        uuid.getClass();
        long otherMost = uuid.mostSignificantBits;
        long thisMost = this.mostSignificantBits;
        // Unsigned comparison makes values with the top bit set sort after those without, which
        // isn't how signed longs would order.
        return thisMost != otherMost ? Long.compareUnsigned(thisMost, otherMost) : Long.compareUnsigned(this.leastSignificantBits, uuid.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Uuid) && this.mostSignificantBits == ((Uuid) obj).mostSignificantBits && this.leastSignificantBits == ((Uuid) obj).leastSignificantBits);
    }

    @Override
    public final int hashCode() {
        // XOR-ing the halves before Long.hashCode makes any value with equal halves hash the same
        // as NIL.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // 36 bytes hold 32 hex digits plus four hyphens (ASCII 45) at indices 8, 13, 18 and 23.
        // The byte ranges 0-4, 4-6 and 6-8 of the high half and 0-2 and 2-8 of the low half fill
        // the groups between them.
        byte[] bArr = new byte[36];
        HexDigits.formatBytesInto(this.mostSignificantBits, bArr, 0, 0, 4);
        bArr[8] = 45;
        HexDigits.formatBytesInto(this.mostSignificantBits, bArr, 9, 4, 6);
        bArr[13] = 45;
        HexDigits.formatBytesInto(this.mostSignificantBits, bArr, 14, 6, 8);
        bArr[18] = 45;
        HexDigits.formatBytesInto(this.leastSignificantBits, bArr, 19, 0, 2);
        bArr[23] = 45;
        HexDigits.formatBytesInto(this.leastSignificantBits, bArr, 24, 2, 8);
        return new String(bArr, Utf8Charsets.UTF_8);
    }
}
