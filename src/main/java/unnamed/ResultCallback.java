/*
 * Single-method callback that resolves a ResultRequest into a ResultTask.
 */
package unnamed;

public interface ResultCallback {
    ResultTask resolve(ResultRequest request);
}
