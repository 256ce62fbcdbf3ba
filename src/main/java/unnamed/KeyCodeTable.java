/*
 * A static SparseIntArray filled once at class load. It maps 51 distinct int keys, 0 and 39
 * through 88, to the values 1 through 51, each value used once. Because no stored value is 0, a
 * get on a missing key, which returns 0 by default, can be told apart from every real mapping.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class KeyCodeTable {

    public static final SparseIntArray keyCodeMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        keyCodeMap = sparseIntArray;
        // The keys are appended out of ascending order; SparseIntArray.append falls back to a
        // sorted insert in that case, so lookups still work.
        sparseIntArray.append(63, 8);
        keyCodeMap.append(64, 9);
        keyCodeMap.append(66, 10);
        keyCodeMap.append(67, 11);
        keyCodeMap.append(73, 12);
        keyCodeMap.append(72, 13);
        keyCodeMap.append(45, 14);
        keyCodeMap.append(44, 15);
        keyCodeMap.append(42, 16);
        keyCodeMap.append(46, 2);
        keyCodeMap.append(48, 3);
        keyCodeMap.append(47, 4);
        keyCodeMap.append(81, 49);
        keyCodeMap.append(82, 50);
        keyCodeMap.append(52, 5);
        keyCodeMap.append(53, 6);
        keyCodeMap.append(54, 7);
        keyCodeMap.append(0, 1);
        keyCodeMap.append(68, 17);
        keyCodeMap.append(69, 18);
        keyCodeMap.append(51, 19);
        keyCodeMap.append(50, 20);
        keyCodeMap.append(85, 21);
        keyCodeMap.append(88, 22);
        keyCodeMap.append(86, 23);
        keyCodeMap.append(83, 24);
        keyCodeMap.append(87, 25);
        keyCodeMap.append(84, 26);
        keyCodeMap.append(59, 29);
        keyCodeMap.append(74, 30);
        keyCodeMap.append(49, 44);
        keyCodeMap.append(61, 45);
        keyCodeMap.append(76, 46);
        keyCodeMap.append(60, 47);
        keyCodeMap.append(75, 48);
        keyCodeMap.append(40, 27);
        keyCodeMap.append(39, 28);
        keyCodeMap.append(77, 31);
        keyCodeMap.append(55, 32);
        keyCodeMap.append(79, 33);
        keyCodeMap.append(78, 34);
        keyCodeMap.append(80, 35);
        keyCodeMap.append(57, 36);
        keyCodeMap.append(56, 37);
        keyCodeMap.append(58, 38);
        keyCodeMap.append(62, 39);
        keyCodeMap.append(71, 40);
        keyCodeMap.append(65, 41);
        keyCodeMap.append(43, 42);
        keyCodeMap.append(41, 43);
        keyCodeMap.append(70, 51);
    }
}
