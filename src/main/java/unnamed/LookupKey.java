/*
 * Value key made of three ints and two int arrays, compared and hashed by content.
 */
package unnamed;

import java.util.Arrays;

public final class LookupKey extends ExceptionBase {

  public final int major;
  public final int minor;
  public final int patch;
  public final int[] ids;
  public final int[] weights;

  public LookupKey(int major, int minor, int patch, int[] ids, int[] weights) {
    super("");
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.ids = ids;
    this.weights = weights;
  }

  /**
   * Equal only to an object of exactly this class, so subclasses never match. Arrays compare
   * element by element, and two null arrays count as equal.
   */
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj != null) {
        Class iClass = obj.getClass();
        if (LookupKey.class == iClass) {
          LookupKey other = (LookupKey) obj;
          if (this.major == other.major
              && this.minor == other.minor
              && this.patch == other.patch
              && Arrays.equals(this.ids, other.ids)
              && Arrays.equals(this.weights, other.weights)) {
            return true;
          }
        }
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * Starts at 527, which is 17 times 31, and folds each field in with multiplier 31, arrays by
   * content, so keys that are equal under equals hash alike.
   */
  public final int hashCode() {
    int result = (((major + 527) * 31 + minor) * 31 + patch) * 31;
    result = (Arrays.hashCode(this.ids) + result) * 31;
    return Arrays.hashCode(this.weights) + result;
  }
}
