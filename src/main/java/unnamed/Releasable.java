/*
 * Contract for a held value that can be read and later released.
 */
package unnamed;

public interface Releasable {

   void release();

   Object getValue();
}
