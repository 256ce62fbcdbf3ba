/*
 * Suspend-style block that takes a scope and a continuation and returns an untyped result.
 */
package unnamed;

public interface ScopedSuspendBlock {

  Object invoke(CoroutineScope2 scope, fy continuation);
}
