/*
 * Punycode helpers: maps a base-36 digit to its ASCII character and computes the bias adaptation
 * between encoded code points, with the ACE prefix encoded once at class load.
 */
package unnamed;

public abstract class Punycode {

    public static final PunycodePrefixSpec ACE_PREFIX;

    static {
        PunycodePrefixSpec defaultSpec = PunycodePrefixSpec.DEFAULT;
        ACE_PREFIX = PrefixEncoder.encode("xn--");
    }

    /**
     * Digits 0–25 map to 'a'–'z' (97 is 'a'), and digits 26–35 map to '0'–'9' (26 + 22 = 48, which
     * is '0'). A digit of 36 or more throws IllegalStateException.
     */
    public static int digitToChar(int digit) {
        if (digit < 26) {
            return digit + 97;
        }
        if (digit < 36) {
            return digit + 22;
        }

        throw new IllegalStateException(("unexpected digit: " + digit).toString());
    }

    /**
     * Example, adapt(1000, 2, false): 1000/2 = 500, then 500 + 250 = 750. Since 750 > 455, one
     * division gives 21 with k = 36. The result is 36 + 756/59 = 48. points must be non-zero.
     */
    public static int adapt(int delta, int points, boolean isFirst) {
        int delta2 = delta / (isFirst ? 700 : 2);
        int delta3 = delta2 + (delta2 / points);
        int k = 0;
        while (delta3 > ((36 - 1) * 26) / 2) {
            delta3 = delta3 / (36 - 1);
            k += 36;
        }
        return k + ((36 * delta3) / (delta3 + 38));
    }
}
