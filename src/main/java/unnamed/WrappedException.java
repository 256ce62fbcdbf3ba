/*
 * Passes the given failure to ChainedException and adds no members.
 */
package unnamed;

public final class WrappedException extends ChainedException {
  public WrappedException(Throwable failure) {
    super(failure);
  }
}
