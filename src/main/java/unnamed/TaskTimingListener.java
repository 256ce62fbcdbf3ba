/*
 * Times tasks per TaskType and writes the elapsed milliseconds into the MetricsStore values map.
 * onStarted stores SystemClock.elapsedRealtime() under the type. onSucceeded and onFailed compute
 * the elapsed time for that type and store it under "task." plus the task name. When a timed task
 * is registered for the type, they also call recordRendererTiming to store a second entry under
 * that task's name. Start times are never removed, so a later finish for the same type measures
 * from its latest start.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskTimingListener implements TaskListener {
	public final Clock clock;
	public final HashMap<TaskType, TimedTask2> listenersByType;
	public final HashMap<TaskType, Long> startTimes = new HashMap();
	public final MetricsStore store;

	public TaskTimingListener(MetricsStore store, Set<TimedTask2> tasks, Clock clock) {
		this.store = store;
		this.listenersByType = new HashMap();
		Iterator<TimedTask2> iter = tasks.iterator();
		while (iter.hasNext()) {
			TimedTask2 task = iter.next();
			task.getClass();
			// The key is always TaskType.RENDERER, so after the loop the map holds at most one
			// entry, the last task iterated.
			this.listenersByType.put(TaskType.RENDERER, task);
		}

		this.clock = clock;
	}

	@Override
	public final void onStarted(String taskName, TaskType type) {
		this.clock.getClass();
		// The clock is only null-checked. Time always comes from SystemClock.elapsedRealtime, in
		// milliseconds since boot.
		Long now = SystemClock.elapsedRealtime();
		this.startTimes.put(type, now);
	}

	public final void recordRendererTiming(TaskType type, boolean success) {
		TimedTask2 timedTask = (TimedTask2)this.listenersByType.get(type);
		if (timedTask != null) {
			String prefix = true != success ? "" : "";
			TaskType timedType = timedTask.type;

			HashMap<TaskType, Long> timesMap = this.startTimes;
			// The start time is looked up by the timed task's own type, which can differ from the
			// event type used to find the task.
			Object key = timedType;
			boolean hasStart = timesMap.containsKey(key);
			if (hasStart == true) {
				this.clock.getClass();
				// For example, a start at 10000 ms and a finish at 10250 ms stores an entry under
				// "label." plus the task's name whose value ends in 250.
				long elapsed = SystemClock.elapsedRealtime() - (Long) this.startTimes.get(timedType);
				String label = timedTask.name;
				MetricsStore metrics = this.store;
				ConcurrentHashMap<String, String> values = metrics.values;
				String key2 = "" + "label" + '.';
				String concat = key2.concat(label);
				String value = "" + prefix + elapsed;
				values.put(concat, value);
			}

		}
	}

	@Override
	public final void onSucceeded(String taskName, TaskType type) {
		HashMap<TaskType, Long> timesMap = this.startTimes;
		Object key = type;
		boolean hasStart = timesMap.containsKey(key);
		if (hasStart == true) {
			this.clock.getClass();
			long elapsed = SystemClock.elapsedRealtime() - (Long) this.startTimes.get(type);
			MetricsStore metrics = this.store;
			ConcurrentHashMap<String, String> values = metrics.values;
			String key2 = "task.";
			// String.valueOf turns a null task name into "null", so the key becomes "task.null"
			// instead of throwing.
			String concat = key2.concat(String.valueOf(taskName));
			String elapsedStr = Long.toString(elapsed);
			String value = "" + elapsedStr;
			values.put(concat, value);
		}

		// The timed-task entry is written only for types that have a registered task. onSucceeded
		// passes true, and onFailed passes false.
		if (this.listenersByType.containsKey(type) == true) {
			this.recordRendererTiming(type, true);
		}
	}

	@Override
	public final void onFailed(TaskType type, String taskName, Throwable error) {
		HashMap<TaskType, Long> timesMap = this.startTimes;
		Object key = type;
		boolean hasStart = timesMap.containsKey(key);
		if (hasStart == true) {
			this.clock.getClass();
			long elapsed = SystemClock.elapsedRealtime() - (Long) this.startTimes.get(type);
			MetricsStore metrics = this.store;
			ConcurrentHashMap<String, String> values = metrics.values;
			String key2 = "task.";
			String concat = key2.concat(String.valueOf(taskName));
			String elapsedStr = Long.toString(elapsed);
			String value = "" + elapsedStr;
			values.put(concat, value);
		}

		if (this.listenersByType.containsKey(type) == true) {
			this.recordRendererTiming(type, false);
		}
	}

	@Override
	public final void onMessage(String message) {
	}
}
