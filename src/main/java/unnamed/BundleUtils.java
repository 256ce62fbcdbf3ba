/*
 * Small helpers for reading a Bundle and creating an instance by reflection.
 */
package unnamed;

import android.os.Bundle;

public final class BundleUtils {
    public static Object getParcelable(Bundle bundle, String key, Class type) {
        return bundle.getParcelable(key);
    }

    /**
     * Needs an accessible no-argument constructor. Any reflective failure is rethrown unchecked,
     * with the class in the message.
     */
    public static <T> T newInstance(Class type) {
        try {
            return (T) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }
}
