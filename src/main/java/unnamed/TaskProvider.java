/*
 * A single-method interface that returns a TaskResult from each getTask call.
 */
package unnamed;

public interface TaskProvider {
  TaskResult getTask();
}
