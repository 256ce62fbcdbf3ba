/*
 * Builds a fixed set of allowed integer values. Below SDK 32 it holds only the first four values;
 * from SDK 32 on, eighteen values are passed, starting with those same four.
 */
package unnamed;

import android.os.Build;

public abstract class CodecAllowList {
  public static final ValueSet ALLOWED_VALUES;

  static {
    Object[] allowedTrueValues =
        new Object[] {
          12,
          252,
          6396,
          4
        };
    // The SDK level is checked once, when the class loads, so the chosen set stays fixed for the
    // life of the process.
    ALLOWED_VALUES =
        Build.VERSION.SDK_INT < 32
            ? ValueSet.copyOf(allowedTrueValues, allowedTrueValues.length)
            : ValueSet.of(
                12,
                252,
                6396,
                4,
                3145980,
                82172,
                new Integer[] {
                  737532,
                  9126140,
                  33904892,
                  202070268,
                  744444,
                  67108860,
                  743676,
                  3152124,
                  88316,
                  81980,
                  205215996,
                  3890172
                });
  }
}
