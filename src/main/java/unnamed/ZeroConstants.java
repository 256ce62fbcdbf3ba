/*
 * Holds the int constant DEFAULT, set to 0 when the class loads.
 */
package unnamed;

public abstract class ZeroConstants {
	public static final int DEFAULT;

	static {
		DEFAULT = 0;
		int value = Defaults.VALUE;
	}
}
