/*
 * Abstract options base that passes null to its parent; NONE equals zero.
 */
package unnamed;

public abstract class BaseOptions extends OptionsBase implements OptionsProvider {

    public static final int NONE;

    protected BaseOptions() {
        super(null);
    }

    static {
        NONE = 0;
    }
}
