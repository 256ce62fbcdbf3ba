/*
 * Immutable integer insets for the left, top, right and bottom sides, with value equality, a
 * per-side maximum, and conversion to and from the platform Insets type. Both factory methods
 * return the shared EMPTY instance for all-zero values.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;
   public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

   public InsetsCompat(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public static InsetsCompat of(int left, int top, int right, int bottom) {
      // All-zero values reuse EMPTY, so that case allocates nothing. Because the constructor is
      // public, an all-zero instance may still differ from EMPTY by identity, so compare with
      // equals.
      return left == 0 && top == 0 && right == 0 && bottom == 0 ? EMPTY : new InsetsCompat(left, top, right, bottom);
   }

   public static InsetsCompat of(Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   public static InsetsCompat union(InsetsCompat first, InsetsCompat second) {
      // Keeps the larger value on each side; for example, (4,0,0,2) and (1,3,0,5) give (4,3,0,5).
      return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
   }

   public final Insets toPlatformInsets() {
      // ApiCompat builds the platform Insets from these four values in the same left, top, right,
      // bottom order.
      return ApiCompat.createInsets(this.left, this.top, this.right, this.bottom);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (InsetsCompat.class == otherClass) {
            InsetsCompat insets = (InsetsCompat)other;
            if (this.bottom != insets.bottom) {
               return false;
            } else if (this.left != insets.left) {
               return false;
            } else if (this.right != insets.right) {
               return false;
            } else {
               return this.top == insets.top;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in left, top, right, bottom order with multiplier 31, matching equals,
      // which compares all four.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Insets{left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(", bottom=");
      builder.append(this.bottom);
      builder.append('}');
      return builder.toString();
   }
}
