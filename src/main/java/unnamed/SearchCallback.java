/*
 * Declares no members of its own, so it behaves exactly as CompletionHandle.
 */
package unnamed;

public class SearchCallback extends CompletionHandle {
}
