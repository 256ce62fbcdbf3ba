/*
 * Singleton value: any two UnitValue instances are equal and share one fixed hash. INSTANCE is
 * created when the class loads.
 */
package unnamed;

public final class UnitValue {
	public static final UnitValue INSTANCE;

	@Override
	public boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (other != null && UnitValue.class == other.getClass()) {
			UnitValue it = (UnitValue)other;
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		return 29791;
	}

	static {
		UnitValue instance = new UnitValue();
		INSTANCE = instance;
		String tag = TagConstants.TAG;
	}
}
