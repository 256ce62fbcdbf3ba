/*
 * Hashes a string's UTF-8 bytes and keeps only the first bitLength bits, right-aligned in a byte
 * array.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class TruncatedDigest extends HashProvider {
   public final int bitLength;
   public final int byteLength;
   public MessageDigest digest;

   public TruncatedDigest(int bitLength) {
      super((byte)6);
      // Rounds up to whole bytes: 12 bits gives 1 full byte plus one for the 4 extra bits, so 2.
      int byteCount = bitLength >> 3;
      int extraBits = bitLength & 7;
      if (extraBits > 0) {
         byteCount++;
      }

      this.byteLength = byteCount;
      this.bitLength = bitLength;
   }

   public final byte[] hash(String data) {
      // The lock spans obtaining, resetting and using the shared digest, so concurrent calls
      // cannot interleave updates; having no digest yields an empty array.
      synchronized (lock) {
         this.digest = this.obtainDigest();
         MessageDigest md = this.digest;
         if (md != null) {
            md.reset();
            byte[] input = data.getBytes(StandardCharsets.UTF_8);
            md.update(input);
            byte[] fullHash = md.digest();
            int length = fullHash.length;
            int remaining = this.byteLength;
            if (length > remaining) {
               length = remaining;
            }

            byte[] truncated = new byte[length];
            System.arraycopy(fullHash, 0, truncated, 0, length);
            int partialBits = this.bitLength & 7;
            if (partialBits > 0) {
               // Drop the bits beyond the requested bit length.
               int shift = 8 - partialBits;

               // Shifts the kept bytes right by the unused bit count and fills each byte's high
               // bits from the byte before it. For 12 bits the shift is 4, so the top 12 digest
               // bits end right-aligned in 2 bytes.
               for (; --remaining >= 0; ) {
                  int value = (truncated[remaining] & 255) >>> shift;
                  if (remaining > 0) {
                     value |= (truncated[remaining - 1] & 255) << (8 - shift);
                  }

                  truncated[remaining] = (byte)value;
               }

               return truncated;
            } else {
               return truncated;
            }
         } else {
            return new byte[0];
         }
      }
   }
}
