/*
 * Holds a zero default constant and a shared sentinel Object instance.
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;
    public static final Object INSTANCE = new Object();

    static {
        DEFAULT_VALUE = 0;
        Defaults.class.getClassLoader();
    }

}
