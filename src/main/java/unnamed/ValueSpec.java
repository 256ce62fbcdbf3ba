/*
 * Contract for objects exposing a RetryPolicy spec together with a value.
 */
package unnamed;

public interface ValueSpec {
  RetryPolicy getSpec();
  Object getValue();
}
