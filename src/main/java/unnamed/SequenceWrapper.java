/*
 * Adds nothing to SequenceBase; it only passes the delegate and name up.
 */
package unnamed;

public final class SequenceWrapper extends SequenceBase {
  public SequenceWrapper(SequenceSource delegate, CharSequence name) {
    super(delegate, name);
  }
}
