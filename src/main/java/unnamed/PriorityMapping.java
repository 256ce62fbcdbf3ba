/*
 * Two-way lookup between Priority values and ints, filled once at class load. priorityToValue gets
 * three entries, and valueToPriority is built from them, so each map is the inverse of the other.
 * Unknown keys are reported through Check and fall back to 0 or null.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class PriorityMapping {
	public static final SparseArray valueToPriority;
	public static final HashMap priorityToValue;

	public static final int toValue(Priority priority) {
		Integer value = (Integer)priorityToValue.get(priority);
		int result;
		if (value != null) {
			result = value.intValue();
		} else {
			// A Priority missing from the map returns 0, the same number as DEFAULT, so callers
			// can't tell the two apart by the result.
			Check.reportMissing(priority, "PriorityMapping is missing known Priority value ");
			result = 0;
		}

		return result;
	}

	public static final Priority fromValue(int value) {
		Priority priority = (Priority)valueToPriority.get(value);
		Priority result;
		if (priority != null) {
			result = priority;
		} else {
			String message = "Unknown Priority for value ";
			String logMessage = StringFormatter.concatInt(message, value);
			Check.logError(logMessage);
			result = null;
		}

		return result;
	}

	static {
		valueToPriority = new SparseArray();
		priorityToValue = new HashMap();
		priorityToValue.put(Priority.DEFAULT, 0);
		priorityToValue.put(Priority.VERY_LOW, 1);
		priorityToValue.put(Priority.HIGHEST, 2);
		Set keys = priorityToValue.keySet();
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			Priority priority = (Priority)iter.next();
			// HashMap iteration order is unspecified. SparseArray.append handles keys that arrive
			// out of order by falling back to a normal put, so the reverse map is still correct.
			valueToPriority.append((Integer) priorityToValue.get(priority), priority);
		}
	}
}
