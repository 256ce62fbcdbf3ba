/*
 * Checked exception that only wraps another throwable as its cause.
 */
package unnamed;

public final class WrappedException3 extends Exception {
  public WrappedException3(Throwable thrown) {
    super(thrown);
  }
}
