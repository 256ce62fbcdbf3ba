/*
 * Immutable record of an index, a count and an enabled flag.
 */
package unnamed;

public final class ConfigEntry {

   public final short index;
   public final boolean enabled;
   public final int count;

   public ConfigEntry(int index, int count, boolean enabled) {
      super();
      // Narrowing to short wraps large values: 40000 is stored as -25536.
      this.index = (short)index;
      this.enabled = enabled;
      this.count = count;
   }
}
